/*
 * Maps the device's current local hour to a morning, evening or night period.
 */
package app.velroto.avg.com.fastcharging.charging;

import com.ixvozo.toolkit.log2.Logger;

import java.util.Calendar;

public class DayPeriodProvider {

    /**
     * The checks below assume morningHour < eveningHour < nightHour.
     */
    int morningHour=6;
    int eveningHour=12;
    int nightHour=19;

    /**
     * Get time of day
     * Morning: 6:00 - 12:00
     * Evening 12:00 - 19:00
     * Night: 19:00 - 6:00
     *
     * @return the current period of the day
     */
    public DayPeriod getDayPeriod() {

        Calendar cal = Calendar.getInstance();

        int hour = cal.get(Calendar.HOUR_OF_DAY);

        Logger.log("DayTime", "getTime() called with: " + hour);

        // Night wraps past midnight: hours 0 to 5 and 19 to 23; hour 12 gives EVENING and hour 6
        // gives MORNING.
        if ((hour >=0 && hour < morningHour) || nightHour<=hour) {
            return DayPeriod.NIGHT;
        }
        else if (eveningHour <= hour && hour < nightHour) {
            return DayPeriod.EVENING;
        }
        else {
            return DayPeriod.MORNING;
        }
    }

    public enum DayPeriod {
        MORNING, EVENING, NIGHT
    }

}
