// Stands in for kotlinx.coroutines.internal.Symbol: a named marker compared by identity.
package n4;

public final class t_2 {
    public final String symbol;

    public t_2(String name, int unused) {
        this.symbol = name;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
