package unnamed;

/**
 * The language that the tool module's AppConfig can hold.
 */
public enum LanguageOption {
}
