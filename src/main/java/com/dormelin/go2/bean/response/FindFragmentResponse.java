package com.dormelin.go2.bean.response;

/**
 * Reply of debris/findFragment: the pieces the user holds (as text, e.g. "3.5") and the day the
 * collection ends.
 */
public class FindFragmentResponse {

    private String endDate;
    private String total_size;

    public String getEndDate() {
        return endDate;
    }

    public String getTotal_size() {
        return total_size;
    }
}
