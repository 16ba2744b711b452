package unnamed;

/**
 * A callback that the tool module's AppConfig can hold.
 */
public interface CallbackHandler {
}
