// Stand-in for Google Mobile Ads' InitializationStatus (no member of it is read).
package unnamed;

public class InitStatus {
}
