/*
 * Shared constant arrays: empty placeholders, one-element default title arrays, and a list of URL
 * schemes, domains and link fragments.
 */
package app.config;

public class AppConstants {
    /**
     * This is the only field here that is not final, so any code can reassign it.
     */
    public static String[] extraStrings = {};
    public static final int[] EMPTY_INTS = {};
    public static final String[] EXTERNAL_LINK_PREFIXES = {"market://", "play.google.com", "plus.google.com", "youtube.com", "drive.google.com", "facebook.com", "target=blank", "amazon.in", "amazon.com", "flipkart.com", "flipkart.in", "instamojo.com", "mailto:", "tel:", "vid:", "geo:", "whatsapp:", "t.me", "sms:", "intent://"};
    public static final Object[] RECENT_JOB_TITLES = new Object[]{"Recent Job"};
    public static final String[] DEFAULT_TITLES = new String[]{""};
    public static final String[] EMPTY_STRINGS = new String[0];
}
