// Stand-in for the Ezviz UI kit's play error (com.ezvizuikit.open.EZUIError): the SDK is not
// served. An error code string ("UE...") and a description.
package com.ezvizuikit.open;

public class EZUIError {

    private final String errorString;
    private final String description;

    public EZUIError(String errorString, String description) {
        this.errorString = errorString;
        this.description = description;
    }

    public String getErrorString() {
        return errorString;
    }

    public String getDescription() {
        return description;
    }
}
