/*
 * Turns stored blood-oxygen records into one hour of per-minute chart points. Parser passes the
 * records to OxyParseImpl, which yields one timed value per record. It then folds those values
 * into 60 minute slots and writes restingAvg, max, min, highLightIndex and averageHeartRate back
 * onto the outer object. createTestData builds one random record laid out like a stored one.
 */
package dhf.lib.home.bean;

import com.jieli.jl_rcsp.util.CHexConver;

import dhf.lib.base.db.entity.OxyEntity;
import dhf.lib.home.utils.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OxyHourVo extends BloodOxyBaseVo {
    /**
     * Set by the last parse as the integer mean of all parsed values, zeros included, or 0 when
     * nothing was parsed.
     */
    public float averageHeartRate;

    @Override
    protected IOxyParserModify getParser() {
        return new Parser();
    }


    @Override
    public List<OxyEntity> createTestData(long min, long max) {
        List<OxyEntity> entities = new ArrayList<>();
        OxyEntity entity = new OxyEntity();
        entity.setSync(false);
        entity.setSpace((byte) 1);
        entity.setTime(min);
        entity.setType(getType());

        // 14 header bytes plus 719 samples; month is Calendar's zero-based month, and bytes 11 and
        // 12 hold the count 720.
        byte[] data = new byte[14 + 719];
        data[0] = 3;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(min);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        byte[] twoBytes = CHexConver.int2byte2(year);
        data[1] = twoBytes[0];
        data[2] = twoBytes[1];
        data[3] = ((byte) month);
        data[4] = ((byte) day);
        data[5] = (byte) hour;
        data[7] = 0;
        data[8] = 1;
        int minute = calendar.get(Calendar.MINUTE);
        data[9] = (byte) hour;
        data[10] = (byte) minute;
        twoBytes = CHexConver.int2byte2(720);
        data[11] = twoBytes[0];
        data[12] = twoBytes[1];

        // Every byte from index 13 on gets 40 plus a random amount below 160, narrowed to a byte.
        for (int i = 13; i < data.length; i++) {
            data[i] = (byte) (40 + Math.random() * 160);

        }

        entity.setData(data);
        entities.add(entity);
        return entities;
    }


    private class Parser implements IOxyParserModify<ParseEntity> {
        private OxyParseImpl parser = new OxyParseImpl();

        @Override
        public List<ParseEntity> parse(List<OxyEntity> entities) {
            List<ParseEntity> parseData = new ArrayList<>();
            List<ParseEntity> hourData = new ArrayList<>();
            byte restingAvg = 0;
            if (!entities.isEmpty()) {
                OxyEntity firstOxyEntity = entities.get(0);
                // restingAvg comes from byte 3 of the first record only.
                restingAvg = firstOxyEntity.getData()[3];
                List<OxyEntity> ps = new ArrayList<>();
                ps.addAll(entities);
                hourData = parser.parse(ps);

            }

            int max = VALUE_MIN;
            int min = VALUE_MAX;
            Integer[] hours = new Integer[60];
            for (int i = 0; i < hours.length; i++) {
                hours[i] = 0;
            }
            // Defaults to slot 30, then becomes one past the slot of the last positive value in
            // list order.
            highLightIndex = Math.round((60 / 2f));
            int avc = 0;
            for (int i = 0; i < hourData.size(); i++) {
                int v = (int) hourData.get(i).getValue();
                avc += v;
                int index = RelativeTimeUtil.getRelativeTimeOfHourPerMinute(hourData.get(i).getStartTime());
                if (v > 0) {
                    highLightIndex = index + 1;
                }
                // A slot keeps the smallest nonzero value for its minute, and zeros never
                // overwrite it: 95, 0, 92 give 95, 95, 92. The index must fall in 0 to 59.
                if (hours[index] == 0) {
                    hours[index] = v;
                } else if (!(v == 0)) {
                    hours[index] = Math.min(hours[index], v);
                }

                // Zeros count toward min; with no values, max and min stay at VALUE_MIN and
                // VALUE_MAX.
                max = Math.max(v, max);
                min = Math.min(v, min);
            }
            int itemIndex = 1;

            for (int item : hours) {
                parseData.add(new BloodOxyCharData(itemIndex, item, item));
                itemIndex++;
            }

            OxyHourVo.this.restingAvg = restingAvg;
            OxyHourVo.this.max = max;
            OxyHourVo.this.min = min;
            // Divides as integers first, so 95 + 92 + 0 = 187 over 3 gives 62.0; the avc check
            // also avoids dividing by zero on an empty list.
            averageHeartRate = avc > 0 ? avc / hourData.size() : 0f;
            return parseData;

        }
    }


    /**
     * Minutes since midnight, e.g. 13:45 gives 825. The overload divides by minuteRound, so 15
     * gives 55, and 0 throws ArithmeticException.
     */
    public static int getRelativeMinuteOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    public static int getRelativeMinuteOfDay(long time, int minuteRound) {
        return getRelativeMinuteOfDay(time) / minuteRound;
    }

}
