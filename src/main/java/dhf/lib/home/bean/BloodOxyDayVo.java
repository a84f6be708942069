/*
 * Turns one day of blood-oxygen records into 1440 per-minute chart entries plus summary values.
 * The inner Parser reads a resting value from the first record and expands the records through
 * OxyParseImpl. It then merges the readings into minute slots and writes highLightIndex,
 * restingAvg, max, min and averageHeartRate back into this object while returning the chart list.
 * createTestData packs a 13-byte header and 288 random samples into a single OxyEntity.
 */
package dhf.lib.home.bean;

import com.jieli.jl_rcsp.util.CHexConver;

import dhf.lib.base.db.entity.OxyEntity;
import dhf.lib.home.utils.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BloodOxyDayVo extends BloodOxyBaseVo {
    public float averageHeartRate;

    @Override
    protected IOxyParserModify getParser() {
        return new Parser();
    }

    private class Parser implements IOxyParserModify<ParseEntity> {
        private OxyParseImpl parser = new OxyParseImpl();

        @Override
        public List<ParseEntity> parse(List<OxyEntity> healthEntities) {
            List<ParseEntity> result = new ArrayList<>();
            List<ParseEntity> parsedEntities = new ArrayList<>();
            int resting = 0;
            if (!healthEntities.isEmpty()) {
                byte[] data = healthEntities.get(0).getData();
                // The resting value is byte 3 of the first record's data. With no records, it
                // stays 0 and the parsed list stays empty.
                resting = data[3];
                List<OxyEntity> cloneEn = new ArrayList<>();
                // OxyParseImpl gets a copy, so anything it does to the list itself leaves the
                // caller's list unchanged.
                cloneEn.addAll(healthEntities);
                parsedEntities = parser.parse(cloneEn);
            }


            int max = VALUE_MIN;
            int min = VALUE_MAX;
            // 生成24小时数据
            int length = 24 * 60;
            // There is one slot per minute of the day, and every slot starts at 0, which also
            // marks it as unfilled.
            Integer[] dayArray = new Integer[length];
            for (int i = 0; i < length; i++) {
                dayArray[i] = 0;
            }
            // The default is slot 720. Each non-zero reading moves it to that reading's slot index
            // plus one, so the last such reading in list order wins.
            highLightIndex = Math.round(24 / 2.0f * 60);
            int itemSum = 0;
            int itemCount = 0;
            for (int j = 0; j < parsedEntities.size(); j++) {
                int item = (int) parsedEntities.get(j).getValue();
                itemSum += item;
                int index = RelativeTimeUtil.getRelativeTimeOfDay(parsedEntities.get(j).getStartTime(), 1); //依据当前时间和index获取相对index
                if (item > 0) {
                    highLightIndex = index + 1;
                    itemCount++;
                }
                //存在已有值时取一定取最小值，不存在则取当前值（value为0也存储）
                if (dayArray[index] == 0) { //初始赋值
                    dayArray[index] = item;
                } else if (item != 0) {
                    dayArray[index] = Math.min(dayArray[index], item);
                }
                // Zero readings are skipped for min. With no entities, max stays 0
                // and min stays 220.
                max = Math.max(item, max);
                if (item > 0) {
                    min = Math.min(item, min);
                }
            }
            // Chart indexes run from 1 to 1440, while array slots run from 0 to 1439.
            for (int i = 1, j = 0; j < length; j++, i++) {
                Integer v = dayArray[j];
                result.add(new BloodOxyCharData(i, v, v));
            }
            restingAvg = resting;
            // The qualified names write the outer fields, which the local max and min would
            // otherwise hide.
            BloodOxyDayVo.this.max = max;
            BloodOxyDayVo.this.min = min;
            // This is integer division over the non-zero readings. For example, 95, 0 and 97 give 192
            // / 2 = 96.
            averageHeartRate = itemCount > 0 ? itemSum / itemCount : 0;
            return result;
        }
    }

    @Override
    public List<OxyEntity> createTestData(long startTime, long endTime) {
        List<OxyEntity> entities = new ArrayList<>();
        OxyEntity oxyEntity = new OxyEntity();
        oxyEntity.setSync(false);
        oxyEntity.setSpace((byte) 5);
        oxyEntity.setTime(startTime);
        oxyEntity.setType(getType());
        //每隔5min上报
        byte[] value = new byte[13 + 24 * 60 / 5];
        int index = 0;
        value[index++] = 3;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so the stored month byte runs from 0 to 11.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        byte[] buffer = CHexConver.int2byte2(year);
        value[index++] = buffer[0];
        value[index++] = buffer[1];
        value[index++] = (byte) month;
        value[index++] = (byte) day; //具体日期
        // Two header bytes are skipped and stay 0.
        index += 2;
        value[index++] = 0; //基础心率
        value[index++] = 5; //间隔时间
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        value[index++] = (byte) hour;
        value[index++] = (byte) minute;
        // The sample count, 288, is written as two bytes after the start hour and minute.
        buffer = CHexConver.int2byte2(24 * 60 / 5);
        value[index++] = buffer[0];
        value[index++] = buffer[1];
        for (int i = 0; i < 24 * 60 / 5; i++) {
            // Each sample is a random value from 40 up to just below 200, narrowed to a byte.
            value[index++] = (byte) (Math.random() * 160 + 40);
        }
        oxyEntity.setData(value);
        entities.add(oxyEntity);
        return entities;
    }
}
