/*
 * Carries a request's parameter text, which the service tests fill with comma-separated key=value
 * pairs for getMapValue.
 */
package com.wzy.juliang.model.system.model;

public class SystemRequestLog {
    private String requestParameters;

    public String getRequestParameters() {
        return requestParameters;
    }

    public void setRequestParameters(String requestParameters) {
        this.requestParameters = requestParameters;
    }
}
