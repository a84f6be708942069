/*
 * Builds a week of blood oxygen chart points, one slot per day, from per-day entries. The inner
 * Parser runs each entry through OxyParseImpl to find that day's highest and lowest positive
 * value, and places the pair in the slot chosen by the entry's time. It then writes the week's
 * max, min, resting average and highlight index back onto the enclosing object. createTestData
 * makes sample entries for about three days in four.
 */
package dhf.lib.home.bean;

import dhf.lib.base.db.entity.OxyEntity;
import dhf.lib.base.utils.CalendarUtil;
import dhf.lib.home.utils.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 周血氧数据
 */
public class BloodOxyWeekVo extends BloodOxyBaseVo {
    public BloodOxyWeekVo() {
    }

    @Override
    protected IOxyParserModify getParser() {
        return new Parser();
    }

    /**
     * 按天返回一周的数据
     *
     * @param beginTime 数据开始时间
     * @param endTime   数据结束时间
     */
    @Override
    public List<OxyEntity> createTestData(long beginTime, long endTime) {
        List<OxyEntity> list = new ArrayList<>();
        long nTime = CalendarUtil.removeTime(beginTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nTime);
        for (int i = 0; i < 7; i++) {
            // Math.random() * 2 lies in [0, 2), so random > 0.5 holds three times in four, and
            // only then does that day get sample entries from BloodOxyDayVo.
            double random = Math.random() * 2;
            if (random > 0.5) {
                list.addAll(new BloodOxyDayVo().createTestData(beginTime, beginTime));
            }
            calendar.add(Calendar.DATE, 1);
            beginTime = calendar.getTimeInMillis();
        }
        return list;
    }

    /**
     * Returns the 1-based weekday slot for a time. parse stores the point at index day - 1, so a
     * result outside 1 to 7 would fall outside the array.
     */
    protected int getDayOfPosition(long beginTime) {
        return RelativeTimeUtil.getRelativeDayOfWeek(beginTime);
    }

    protected int getDataAllCount(long beginTime) {
        return 7;
    }

    private class Parser implements IOxyParserModify<ParseEntity> {
        private OxyParseImpl parser;

        public Parser() {
            this.parser = new OxyParseImpl();
        }

        @Override
        public List<ParseEntity> parse(List<OxyEntity> list) {
            List<ParseEntity> result = new ArrayList<>();
            //x轴坐标数量由子类决定（周为7，月为当月天数）
            int size = getDataAllCount(startTime);
            ParseEntity[] xData = new ParseEntity[size];
            int max = VALUE_MIN;
            int min = VALUE_MAX;
            //静息率总和
            int allStatic = 0;
            //测试的天数
            int count = 0;
            if (!list.isEmpty()) {
                for (OxyEntity healthEntity : list) {
                    // The resting value is summed for every entry, even one whose parseAnalysis
                    // returns null and so puts no point on the chart.
                    int restingRate = healthEntity.getData()[3];
                    allStatic += restingRate;
                    count++;
                    //当天的最大和最小心率
                    Result now = parseAnalysis(healthEntity);
                    if (now != null) {
                        //保存数据到当天对应的位置
                        int day = getDayOfPosition(healthEntity.getTime());
                        max = Math.max(now.max, max);
                        min = Math.min(now.min, min);
                        BloodOxyCharData item = new BloodOxyCharData(day, now.max, now.min);
                        item.restingRate = restingRate;
                        xData[day - 1] = item;
                    }
                }
            }
            int avg = 0;
            if (count != 0 && allStatic != 0) {
                // Integer division truncates: resting values 98, 96 and 97 sum to 291 and give 97.
                // With no entries, or a sum of 0, the average stays 0.
                avg = allStatic / count;
            }
            BloodOxyWeekVo.this.max = max;
            BloodOxyWeekVo.this.min = min;
            restingAvg = avg;
            // Starts at the middle slot, Math.round(7 / 2f) = 4; the loop below moves it to the
            // 1-based position of the last day that has data.
            highLightIndex = Math.round((xData.length / 2f));
            for (int i = 0; i < size; i++) {
                if (xData[i] == null) {
                    // Days without data become zero-valued points, so the chart receives all seven
                    // x positions.
                    xData[i] = new BloodOxyCharData(i + 1, 0, 0);
                } else {
                    highLightIndex = i + 1;
                }
            }
            result.addAll(Arrays.asList(xData));
            return result;
        }

        public Result parseAnalysis(OxyEntity healthEntity) {
            List<OxyEntity> list = new ArrayList<>();
            list.add(healthEntity);
            List<ParseEntity> parse = parser.parse(list);
            //整型最小值
            int max = VALUE_MIN;
            //整型最大值
            int min = VALUE_MAX;
            for (int i = 0; i < parse.size(); i++) {
                int value = (int) parse.get(i).getValue();
                // Only positive values count. If none is positive, max and min keep their starting
                // values and null is returned.
                if (value > 0) {
                    max = Math.max(max, value);
                    min = Math.min(min, value);
                }
            }
            Result result = null;
            if (max != VALUE_MIN && min != VALUE_MAX) {
                result = new Result();
                result.max = max;
                result.min = min;
            }
            return result;
        }

        private class Result {
            int max;
            int min;
        }
    }
}
