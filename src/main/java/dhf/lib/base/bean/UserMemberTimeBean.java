/*
 * Plain holder of four membership counters with getters and setters and no other logic.
 */
package dhf.lib.base.bean;

/**
 * 用户会员时间
 */
public class UserMemberTimeBean {
    /**
     * Primitive ints, so every counter reads 0 until set, and a missing value cannot be told apart
     * from a real zero.
     */
    private int member;

    private int memberTotal;
    private int memberTime;
    private int memberTimeTotal;

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public int getMemberTotal() {
        return memberTotal;
    }

    public void setMemberTotal(int memberTotal) {
        this.memberTotal = memberTotal;
    }

    public int getMemberTime() {
        return memberTime;
    }

    public void setMemberTime(int memberTime) {
        this.memberTime = memberTime;
    }

    public int getMemberTimeTotal() {
        return memberTimeTotal;
    }

    public void setMemberTimeTotal(int memberTimeTotal) {
        this.memberTimeTotal = memberTimeTotal;
    }
}
