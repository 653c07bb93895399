/*
 * Holds one course timetable: a catalog id, three attendance tallies, and the CourseInfo entries
 * that RvClassListAdapter shows and filters. The tallies are stored as given and never recounted
 * from the list.
 */
package com.garlanix.tg.parent.ui.course_in_progress.bean;

import android.text.TextUtils;

import java.util.List;

public class CourseTimetableBean {

    private String catalogId;
    private int checkNum; // 考勤
    private int leaveNum; // 请假
    private int unAttendanceNum; // 未考勤
    private List<CourseInfo> list;

    public String getCatalogId() {
        return catalogId;
    }

    /**
     * TextUtils.equals tolerates null, so a null catalogId returns false rather than throwing.
     * Only the exact string "9" returns true, and the result is a boxed Boolean.
     */
    public Boolean isEveningCare() {
        return TextUtils.equals(catalogId, "9");
    }

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public int getLeaveNum() {
        return leaveNum;
    }

    public void setLeaveNum(int leaveNum) {
        this.leaveNum = leaveNum;
    }

    public List<CourseInfo> getList() {
        return list;
    }

    public void setList(List<CourseInfo> list) {
        this.list = list;
    }

    public int getUnAttendanceNum() {
        return unAttendanceNum;
    }

    public void setUnAttendanceNum(int unAttendanceNum) {
        this.unAttendanceNum = unAttendanceNum;
    }

    public class CourseInfo {

        private int allotmentStatus; // 配餐状态：1-已配餐 2-已用餐 3-不用餐
        /**
         * RvClassListAdapter filters on the decimal text of this value, so a filter string of "-1"
         * selects the leave entries.
         */
        private int attendanceStatus; // 相关状态：-1-请假 1-已签到 0-未考勤，2-去上素质课
        private String section;
        private String sectionNum;
        /**
         * Only the value 1 lets the adapter show the consumed count; any other value behaves like
         * 0.
         */
        private int showCourseNumFlag; // 显示课时标志,0隐藏,1显示
        /**
         * The adapter shows text only for -1, 0, 1 and 2.
         */
        private int status;
        /**
         * With showCourseNumFlag at 1, a value of 2 shows the red count text, while 1 or less
         * shows the class status instead.
         */
        private int unitConsumedCourseNum; // 本课时要消耗的课时(超过1才显示)
        /**
         * Shown as the row's time; a null value displays as "null" because the adapter
         * concatenates it with an empty string.
         */
        private String weekDayTime;

        public int getAllotmentStatus() {
            return allotmentStatus;
        }

        public void setAllotmentStatus(int allotmentStatus) {
            this.allotmentStatus = allotmentStatus;
        }

        public int getAttendanceStatus() {
            return attendanceStatus;
        }

        public void setAttendanceStatus(int attendanceStatus) {
            this.attendanceStatus = attendanceStatus;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getSectionNum() {
            return sectionNum;
        }

        public void setSectionNum(String sectionNum) {
            this.sectionNum = sectionNum;
        }

        public int getShowCourseNumFlag() {
            return showCourseNumFlag;
        }

        public void setShowCourseNumFlag(int showCourseNumFlag) {
            this.showCourseNumFlag = showCourseNumFlag;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUnitConsumedCourseNum() {
            return unitConsumedCourseNum;
        }

        public void setUnitConsumedCourseNum(int unitConsumedCourseNum) {
            this.unitConsumedCourseNum = unitConsumedCourseNum;
        }

        public String getWeekDayTime() {
            return weekDayTime;
        }

        public void setWeekDayTime(String weekDayTime) {
            this.weekDayTime = weekDayTime;
        }
    }
}
