/*
 * Paging query for custom windows: a page number, a page size, and an optional FilterBean that
 * holds one window status int. The nested DefinePopStatus enum maps tab ids and status ids to four
 * states, and unknown ids fall back to the draft state. Callers can use getStatusByPageId to turn
 * a tab into a status, then put that status's id into a FilterBean.
 */
package dhf.lib.base.request;

public class QueryDefineWindowsRequest {
    private int pageId;
    private int pageSize;
    /**
     * Null unless setFilter is called, and then toString prints it as null.
     */
    private FilterBean filter;

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public FilterBean getFilter() {
        return filter;
    }

    public void setFilter(FilterBean filter) {
        this.filter = filter;
    }

    @Override
    public String toString() {
        // Concatenates filter directly, so an unset filter is shown as null.
        return "QueryDefineWindowsRequest{" +
                "pageId=" + pageId +
                ", pageSize=" + pageSize +
                ", filter=" + filter +
                '}';
    }

    /**
     * Holds only the status value to filter on; its sole constructor requires that value.
     */
    public static class FilterBean {

        /**
         * windowsStatus : 1
         */


        private int windowsStatus;

        public FilterBean(int windowsStatus) {
            this.windowsStatus = windowsStatus;
        }

        public int getWindowsStatus() {
            return windowsStatus;
        }

        public void setWindowsStatus(int windowsStatus) {
            this.windowsStatus = windowsStatus;
        }

        @Override
        public String toString() {
            return "FilterBean{" +
                    "windowsStatus=" + windowsStatus +
                    '}';
        }
    }

    /**
     * Each constant takes its tab id and its status id from the pair in its declaration; at
     * present both numbers are equal for every constant (0, 1, 2, 3).
     */
    public enum DefinePopStatus {
        //页签id,状态id
        STATUS_DEFINE_POP_DRAFT(0, 0), //草稿箱
        STATUS_DEFINE_POP_UNDER_REVIEW(1, 1), //审核中
        STATUS_DEFINE_POP_DECLINED(2, 2), //被拒绝
        STATUS_DEFINE_POP_PUBLISHED(3, 3);//已发布

        /**
         * Declared in the order id, pageId, while the constructor takes pageId first; reordering
         * either one risks swapping the two.
         */
        public final int id, pageId;

        /**
         * The first argument is the tab id and the second is the status id, as the comment on the
         * constants states.
         */
        DefinePopStatus(int pageId, int id) {
            this.id = id;
            this.pageId = pageId;
        }

        /**
         * @return 最大页签
         */
        public int getMaxPage() {
            // Scans every constant and keeps the largest pageId, giving 3 with the current values.
            // It is an instance method, so it needs some constant to be called on, but the result
            // does not depend on which one.
            int max = 0;
            for (DefinePopStatus status : DefinePopStatus.values()) {
                if (status.pageId > max) {
                    max = status.pageId;
                }
            }
            return max;
        }


        /**
         * @param id 状态id
         * @return 根据状态id 获取对象
         */
        public static DefinePopStatus getStatusById(int id) {
            // Checks the review, declined and published states in turn; any other id goes to
            // DRAFT, for example 0 → DRAFT and 7 → DRAFT.
            if (id == STATUS_DEFINE_POP_UNDER_REVIEW.id) {
                return STATUS_DEFINE_POP_UNDER_REVIEW;
            } else if (id == STATUS_DEFINE_POP_DECLINED.id) {
                return STATUS_DEFINE_POP_DECLINED;
            } else if (id == STATUS_DEFINE_POP_PUBLISHED.id) {
                return STATUS_DEFINE_POP_PUBLISHED;
            } else {
                return STATUS_DEFINE_POP_DRAFT;
            }
        }

        /**
         * @param id 页签id
         * @return 根据页签id 获取对象
         */
        public static DefinePopStatus getStatusByPageId(int id) {
            // Same chain as getStatusById, but compared on pageId; for example 2 → DECLINED, while
            // -1 or 9 → DRAFT.
            if (id == STATUS_DEFINE_POP_UNDER_REVIEW.pageId) {
                return STATUS_DEFINE_POP_UNDER_REVIEW;
            } else if (id == STATUS_DEFINE_POP_DECLINED.pageId) {
                return STATUS_DEFINE_POP_DECLINED;
            } else if (id == STATUS_DEFINE_POP_PUBLISHED.pageId) {
                return STATUS_DEFINE_POP_PUBLISHED;
            } else {
                return STATUS_DEFINE_POP_DRAFT;
            }
        }

    }
}
