/*
 * Holds one charging snapshot and derives time and charge estimates from it. The constructor turns
 * the raw percent into a share of total and rescales large rates. Every estimate multiplies the
 * stored percent, or the remainder total minus percent, by either a fixed factor or a coefficient
 * read from the source listener each time it is called.
 */
package app.velroto.avg.com.fastcharging.charging;

import app.velroto.avg.com.fastcharging.prefs.ChargeRateListener;

public class ChargingPlan {
    private final ChargeRateListener source;

    public final int index;
    public final int mode;
    public final int percent;
    public final int interval;
    public final float rate;
    public final int extra;
    public final int total;
    public final String label;

    public ChargingPlan(ChargeRateListener source, int index, int mode, int percent, int total, int interval, float rate, int extra, String label) {

        this.source = source;
        this.index = index;
        this.mode = mode;
        this.total = total;
        // Integer share of total, truncated: percent 45 with total 50 gives 90; a total of 0
        // throws ArithmeticException.
        this.percent = percent * 100 / total;
        this.interval = interval;
        // Rates above 12 are divided by 1000, so 1500 becomes 1.5, while 12 or less is stored
        // unchanged.
        this.rate = rate > 12 ? rate / 1000 : rate;
        this.extra = extra;
        this.label = label;
    }

    public long getChargeAmount() {
        long chargeAmount = 0;
        // Modes 1 and 4 use the AC coefficient and mode 2 the USB one; any other mode leaves the
        // amount at 0.
        switch (mode) {
            case 1:
                chargeAmount = (long) ((total - percent) * source.getAcCoefficient());
                break;
            case 2:
                chargeAmount = (long) ((total - percent) * source.getUsbCoefficient());
                break;
            case 4:
                chargeAmount = (long) ((total - percent) * source.getAcCoefficient());
                break;
        }
        return chargeAmount;
    }

    public long getShortDuration() {
        // Fixed factor, truncated by the cast: percent 50 gives 115 here, 285 for the long
        // estimate and 160 for the medium one.
        return (long) (percent * 2.3f);
    }

    public long getLongDuration() {
        return (long) (percent * 5.7f);
    }

    public long getMediumDuration() {
        return (long) (percent * 3.2f);
    }

    public long getAdjustedDuration() {
        return (long) (percent * source.getDischargeCoefficient());
    }
}
