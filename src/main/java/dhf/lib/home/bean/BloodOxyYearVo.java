/*
 * Builds a year view of blood-oxygen readings. The inner parser sorts each OxyEntity into a
 * calendar month and folds the values that OxyParseImpl parses from it into per-month highs and
 * lows. It also sums byte 3 of each record to get a monthly average. It then emits twelve
 * BloodOxyCharData points and writes the year max, min and average back into the enclosing object.
 * createTestData fills a time range month by month by handing each month to BloodOxyDayVo.
 */
package dhf.lib.home.bean;

import dhf.lib.base.db.entity.OxyEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BloodOxyYearVo extends BloodOxyBaseVo {
    @Override
    protected IOxyParserModify getParser() {
        return new Parser();
    }

    @Override
    public List<OxyEntity> createTestData(long startTime, long endTime) {
        List<OxyEntity> testData = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTime);
        long end;
        // Each pass generates day-level data for one calendar month, [startTime, end). The last
        // chunk ends at the month boundary after endTime, not at endTime itself.
        while (startTime < endTime) {
            c.add(Calendar.MONTH, 1);
            end = c.getTimeInMillis();
            testData.addAll(new BloodOxyDayVo().createTestData(startTime, end));
            startTime = end;
        }
        return testData;
    }

    private class Parser implements IOxyParserModify<ParseEntity> {
        private OxyParseImpl parser = new OxyParseImpl();

        @Override
        public List<ParseEntity> parse(List<OxyEntity> list) {
            List<ParseEntity> yearList = new ArrayList<>();
            // 12个月的最高最低值
            Integer[] maxArray = new Integer[12];
            // Max starts at VALUE_MIN and min at VALUE_MAX, so the first real value replaces them.
            // A month whose slots still hold these starting values is later treated as empty.
            for (int i = 0; i < 12; i++) {
                maxArray[i] = VALUE_MIN;
            }

            Integer[] minArray = new Integer[12];
            for (int i = 0; i < 12; i++) {
                minArray[i] = VALUE_MAX;
            }

            // The sums and counts feed the monthly and yearly averages.
            Integer[] sumArray = new Integer[12];
            for (int i = 0; i < 12; i++) {
                sumArray[i] = 0;
            }
            Integer[] countArray = new Integer[12];

            for (int i = 0; i < 12; i++) {
                countArray[i] = 0;
            }

            if (!list.isEmpty()) {
                Calendar c = Calendar.getInstance();
                for (OxyEntity entry : list) {
                    c.setTimeInMillis(entry.getTime());

                    c.setTimeInMillis(entry.getTime());
                    // Calendar.MONTH is zero-based (January = 0), so it indexes the arrays
                    // directly. Readings from different years share the same slot.
                    int month = c.get(Calendar.MONTH);
                    int monthMax = maxArray[month];
                    // The single entry is wrapped in a list because OxyParseImpl.parse takes a
                    // list. Its parsed values then widen this month's running high and low.
                    List<OxyEntity> dayOxyEntries = new ArrayList<>();
                    dayOxyEntries.add(entry);
                    List<ParseEntity> parseEntityList = parser.parse(dayOxyEntries);
                    int day_max = monthMax;
                    int day_min = minArray[month];
                    for (ParseEntity parse : parseEntityList) {
                        int value = (int) parse.getValue();
                        // Values of zero or below are skipped, so they never pull the minimum down
                        // to zero.
                        if (value > 0) {
                            day_max = Math.max(day_max, value);
                            day_min = Math.min(day_min, value);
                        }
                    }
                    minArray[month] = day_min;
                    maxArray[month] = day_max;
                    byte[] data = entry.getData();
                    // Byte 3 is read unsigned, so byte -106 becomes 150. Each entry adds to its
                    // month's sum and count even when none of its parsed values were positive.
                    // getData() must hold at least 4 bytes.
                    int avg = data[3] & 0xff;
                    sumArray[month] = sumArray[month] + avg;
                    countArray[month]++;
                }
            }

            int max = VALUE_MIN;
            int min = VALUE_MAX;
            // highLightIndex defaults to 6 (12/2) and is replaced by the 1-based index of the last
            // month that has data.
            highLightIndex = Math.round((float) 12 / 2);
            int totalGoodSleepTime = 0;
            int sumCount = 0;
            BloodOxyCharData data;
            for (int i = 0; i < 12; i++) {
                int monthMax = maxArray[i];
                int monthMin = minArray[i];
                // A month counts as populated only if both of its extremes moved off their
                // starting values. Otherwise a zero point is added, so the list always has twelve
                // entries with x values 1 to 12.
                if (monthMax != VALUE_MIN && monthMin != VALUE_MAX) {
                    max = Math.max(monthMax, max);
                    min = Math.min(monthMin, min);
                    int avg;
                    if (countArray[i] != 0) {
                        // Integer division: a sum of 290 over 3 readings gives an average of 96.
                        avg = sumArray[i] / countArray[i];
                        totalGoodSleepTime += sumArray[i];
                        sumCount += countArray[i];
                    } else {
                        avg = 0;
                    }
                    highLightIndex = i + 1;
                    data = new BloodOxyCharData(highLightIndex, monthMax, monthMin);
                    data.restingRate = avg;
                } else {
                    data = new BloodOxyCharData(i + 1, 0, 0);
                }
                yearList.add(data);
            }

            // The year average is the total of byte-3 values over the total reading count, so 290
            // + 190 over 5 readings gives 96. It is 0 when there are no readings.
            if (sumCount == 0 || totalGoodSleepTime == 0) {
                totalGoodSleepTime = 0;
            } else {
                totalGoodSleepTime /= sumCount;
            }

            // If no month had data, max and min keep their starting values VALUE_MIN and
            // VALUE_MAX.
            BloodOxyYearVo.this.max = max;
            BloodOxyYearVo.this.min = min;
            restingAvg = totalGoodSleepTime;
            return yearList;
        }
    }
}
