// Stand-in for the ad SDK's options type; the ad service is not rebuilt.
package ads;

public class AdOptions {
}
