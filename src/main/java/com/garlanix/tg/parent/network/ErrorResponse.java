/*
 * Immutable error value built through a nested Builder: setters chain, and build copies the
 * current code, message and type into a new ErrorResponse.
 */
package com.garlanix.tg.parent.network;

public class ErrorResponse {

    private final int code;
    private final String message;
    private final ErrorType type;

    public ErrorResponse(Builder builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.type = builder.type;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }


    public ErrorType getType() {
        return type;
    }


    public static class Builder {

        /**
         * Unset fields default to 0 and null; a Builder can be reused, since each build snapshots
         * its fields and later setter calls do not change earlier results.
         */
        private int code;
        private String message;
        private ErrorType type;


        public ErrorResponse build() {
            return new ErrorResponse(this);
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setMessage(String msg) {
            this.message = msg;
            return this;
        }

        public Builder setType(ErrorType type) {
            this.type = type;
            return this;
        }


    }
}
