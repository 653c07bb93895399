// Stand-in for the Tencent map web-service client (com.tencent.lbssearch, inside tencent-map-vector-sdk):
// there is no map service here, so every search reports failure to its listener on the main thread.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;

public class SuggestionResultObject extends BaseObject {
}
