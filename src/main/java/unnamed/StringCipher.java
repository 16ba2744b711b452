package unnamed;

/**
 * Stands for the cipher of the app's hidden strings. The strings stay hidden: decrypt hands back
 * what it is given.
 */
public class StringCipher {

    public String decrypt(String str, String key) {
        return str;
    }
}
