/* Stand-in for the Tencent LBS search result base (the SDK is not runnable here). */
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
