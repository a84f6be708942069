/*
 * Describes one payment order: its amounts, status, payment method and code, member and user
 * identity, and timestamps, plus nine untyped agent, factory and spreader fields. It is passed
 * between Android components as a Parcelable. The protected Parcel constructor and writeToParcel
 * carry the same 14 fields in the same order. The Object fields and the isChina flag are not part
 * of the parcel. The string getters turn null into an empty string, and the Context-taking methods
 * turn the status and payment-method codes into display text from string resources.
 */
package dhf.lib.base.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import dhf.lib.base.R;
import dhf.lib.base.utils.CacheUtil;

import java.util.Locale;

public class OrderDetailsBean implements Parcelable {

    /**
     * Status codes compared by isOrderPaid: unpaid is 0 and paid is 1.
     */
    public static final int ORDER_STATUS_UNPAID = 0;
    public static final int ORDER_STATUS_PAID = ORDER_STATUS_UNPAID + 1;

    private String createdAt;
    private int id;
    private int memberId;
    private String memberName;
    private double orderAmount;
    private String orderCode;
    private int orderStatus;
    private double payAmount;
    private String payFinishTime;
    private String payMethod;
    private String payNo;
    private String updatedAt;
    private String userId;
    private String userName;
    /**
     * This field and the eight Object fields after it are never written to or read from the
     * parcel, so a copy rebuilt through CREATOR has them all null.
     */
    private Object agentBalance;
    private Object agentId;
    private Object agentRatio;
    private Object factoryBalance;
    private Object factoryId;
    private Object factoryRatio;
    private Object spreaderBalance;
    private Object spreaderId;
    private Object spreaderRatio;
    //---------------本地字段---------------------
    private final boolean isChina;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If one side changes without
     * the other, later values are read from the wrong positions. This is the only constructor, so
     * instances come from a Parcel through CREATOR or from a subclass.
     */
    protected OrderDetailsBean(Parcel in) {
        createdAt = in.readString();
        id = in.readInt();
        memberId = in.readInt();
        memberName = in.readString();
        orderAmount = in.readDouble();
        orderCode = in.readString();
        orderStatus = in.readInt();
        payAmount = in.readDouble();
        payFinishTime = in.readString();
        payMethod = in.readString();
        payNo = in.readString();
        updatedAt = in.readString();
        userId = in.readString();
        userName = in.readString();
        String currentLanguage = CacheUtil.getCurrentLanguage();

        // isChina is worked out here from the cached language at the moment of unparcelling, not
        // carried in the parcel. It is true for an empty language or zh in any case.
        isChina = TextUtils.isEmpty(currentLanguage) || "zh".equalsIgnoreCase(currentLanguage);
    }

    public Object getAgentBalance() {
        return agentBalance;
    }

    public void setAgentBalance(Object agentBalance) {
        this.agentBalance = agentBalance;
    }

    public Object getAgentId() {
        return agentId;
    }

    public void setAgentId(Object agentId) {
        this.agentId = agentId;
    }

    public Object getAgentRatio() {
        return agentRatio;
    }

    public void setAgentRatio(Object agentRatio) {
        this.agentRatio = agentRatio;
    }

    /**
     * Like the other string getters, this returns an empty string for null or empty, so display
     * code and toString never show null.
     */
    public String getCreatedAt() {
        if (TextUtils.isEmpty(createdAt)) {
            return "";
        }
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Object getFactoryBalance() {
        return factoryBalance;
    }

    public void setFactoryBalance(Object factoryBalance) {
        this.factoryBalance = factoryBalance;
    }

    public Object getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(Object factoryId) {
        this.factoryId = factoryId;
    }

    public Object getFactoryRatio() {
        return factoryRatio;
    }

    public void setFactoryRatio(Object factoryRatio) {
        this.factoryRatio = factoryRatio;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        if (TextUtils.isEmpty(memberName)) {
            return "";
        }
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Example with orderAmount 12.5: payMethod 4 gives 12.5 with no currency and no rounding, 5
     * gives the US dollar resource plus 12.50, and any other code, including an empty one, gives
     * the yuan resource plus 12.50. The default locale sets the decimal mark, so a German locale
     * prints 12,50.
     */
    public String getOrderAmountStr(Context context) {
        String payMethod = getPayMethod();
        if (String.valueOf(4).equals(payMethod)) {
            return String.valueOf(orderAmount);
        } else if (String.valueOf(5).equals(payMethod)) {
            return String.format(Locale.getDefault(), "%s%.2f", context.getString(R.string.currency_u_s_dollar), orderAmount);
        }
        return String.format(Locale.getDefault(), "%s%.2f", context.getString(R.string.currency_cn_yuan), orderAmount);
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderCode() {
        if (TextUtils.isEmpty(orderCode)) {
            return "";
        }
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Only status 1 counts as paid; any other value, including an unknown code, is treated as
     * unpaid.
     */
    public boolean isOrderPaid() {
        return orderStatus == ORDER_STATUS_PAID;
    }

    public String getOrderStatusStr(Context context) {
        // The two-way choice means every status that is not 1 shows the non-payment text.
        if (isOrderPaid()) {
            return context.getString(R.string.paid);
        } else {
            return context.getString(R.string.non_payment);
        }
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayFinishTime() {
        if (TextUtils.isEmpty(payFinishTime)) {
            return "";
        }
        return payFinishTime;
    }

    public void setPayFinishTime(String payFinishTime) {
        this.payFinishTime = payFinishTime;
    }

    public String getPayMethod() {
        if (TextUtils.isEmpty(payMethod)) {
            return "";
        }
        return payMethod;
    }

    /**
     * Codes 1, 2 and 5 map to localized string resources, and 4 maps to a fixed untranslated
     * label. Any other code is returned unchanged, and a missing method gives an empty string.
     */
    public String getPayMethodStr(Context context) {
        String payMethod = getPayMethod();
        if (String.valueOf(1).equals(payMethod)) {
            return context.getString(R.string.wechat);
        } else if (String.valueOf(2).equals(payMethod)) {
            return context.getString(R.string.app_aliplay);
        } else if (String.valueOf(5).equals(payMethod)) {
            return context.getString(R.string.app_paypal);
        } else if (String.valueOf(4).equals(payMethod)) {
            return "apple";
        }
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayNo() {
        if (TextUtils.isEmpty(payNo)) {
            return "";
        }
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public Object getSpreaderBalance() {
        return spreaderBalance;
    }

    public void setSpreaderBalance(Object spreaderBalance) {
        this.spreaderBalance = spreaderBalance;
    }

    public Object getSpreaderId() {
        return spreaderId;
    }

    public void setSpreaderId(Object spreaderId) {
        this.spreaderId = spreaderId;
    }

    public Object getSpreaderRatio() {
        return spreaderRatio;
    }

    public void setSpreaderRatio(Object spreaderRatio) {
        this.spreaderRatio = spreaderRatio;
    }

    public String getUpdatedAt() {
        if (TextUtils.isEmpty(updatedAt)) {
            return "";
        }
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            return "";
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            return "";
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Writes only the 14 parcelled fields. The order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createdAt);
        dest.writeInt(id);
        dest.writeInt(memberId);
        dest.writeString(memberName);
        dest.writeDouble(orderAmount);
        dest.writeString(orderCode);
        dest.writeInt(orderStatus);
        dest.writeDouble(payAmount);
        dest.writeString(payFinishTime);
        dest.writeString(payMethod);
        dest.writeString(payNo);
        dest.writeString(updatedAt);
        dest.writeString(userId);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public String toString() {
        // Built from the string getters, so null fields print as empty quotes. The Object fields
        // are left out.
        return "OrderDetailsBean{" + "createdAt='" + getCreatedAt() + '\'' + ", id=" + id + ", memberId=" + memberId + ", memberName='" + getMemberName() + '\'' + ", orderAmount=" + orderAmount + ", orderCode='" + getOrderCode() + '\'' + ", orderStatus=" + orderStatus + ", payAmount=" + payAmount + ", payFinishTime='" + getPayFinishTime() + '\'' + ", payMethod='" + getPayMethod() + '\'' + ", payNo='" + getPayNo() + '\'' + ", updatedAt='" + getUpdatedAt() + '\'' + ", userId='" + getUserId() + '\'' + ", userName='" + getUserName() + '\'' + '}';
    }

    /**
     * Parcel uses this to rebuild instances through the protected constructor and to allocate
     * typed arrays.
     */
    public static final Creator<OrderDetailsBean> CREATOR = new Creator<OrderDetailsBean>() {
        @Override
        public OrderDetailsBean createFromParcel(Parcel in) {
            return new OrderDetailsBean(in);
        }

        @Override
        public OrderDetailsBean[] newArray(int size) {
            return new OrderDetailsBean[size];
        }
    };
}
