// Stand-in for the ad SDK's item type; the ad service is not rebuilt.
package items;

public class Item {
}
