package unnamed;

/**
 * Held by the URL and contact result screens as a field; they call none of its members, so it
 * carries none.
 */
public class SettingsHelper {
}
