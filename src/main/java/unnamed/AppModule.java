package unnamed;

/**
 * Marks the app's module singletons.
 */
public interface AppModule {
}
