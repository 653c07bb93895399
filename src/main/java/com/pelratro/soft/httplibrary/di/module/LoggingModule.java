/*
 * Dagger module that supplies the log printer and the log level used through ConfigComponent. Its
 * settings come from a Builder: each setter passes its value through CheckUtils.checkNotNull
 * before storing it, and build copies both fields into the module. Each provide method substitutes
 * a default for a field that was left unset. Both bindings are singleton-scoped, so a component
 * calls each provide method at most once.
 */
package com.pelratro.soft.httplibrary.di.module;

import com.pelratro.soft.httplibrary.http.RetrofitHelper;
import com.pelratro.soft.httplibrary.interceptor.FormatPrinter;
import com.pelratro.soft.httplibrary.interceptor.HttpLogPrinter;
import com.pelratro.soft.httplibrary.util.CheckUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 *
 * 应用全局配置信息的model
 * <p>
 * 可以被 {@link com.pelratro.soft.httplibrary.di.component.ConfigComponent#inject(RetrofitHelper)} 注入到RetrofitHelper
 **/

@Module
public class LoggingModule {
    private FormatPrinter formatPrinter;
    private RetrofitHelper.LoggingInterceptor.Level logLevel;

    /**
     * Copies the builder's fields, so later builder calls do not change a module that is already
     * built.
     */
    private LoggingModule(Builder builder) {
        formatPrinter = builder.formatPrinter;
        logLevel = builder.logLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    FormatPrinter provideFormatPrinter() {
        // An unset printer falls back to a new HttpLogPrinter; because the binding is a singleton,
        // that default is created once per component.
        return formatPrinter == null ? new HttpLogPrinter() : formatPrinter;
    }

    @Singleton
    @Provides
    RetrofitHelper.LoggingInterceptor.Level provideLogLevel() {
        // An unset level falls back to Level.ALL, so every log level is printed unless the builder
        // says otherwise.
        return logLevel == null ? RetrofitHelper.LoggingInterceptor.Level.ALL : logLevel;
    }


    public static final class Builder {
        private FormatPrinter formatPrinter;
        private RetrofitHelper.LoggingInterceptor.Level logLevel;

        private Builder() {
        }

        public LoggingModule build() {
            return new LoggingModule(this);
        }

        public Builder setFormatPrinter(FormatPrinter formatPrinter) {
            this.formatPrinter = CheckUtils.checkNotNull(formatPrinter, FormatPrinter.class.getCanonicalName() + "can not be null.");
            return this;
        }

        public Builder setLogLevel(RetrofitHelper.LoggingInterceptor.Level printHttpLogLevel) {
            this.logLevel = CheckUtils.checkNotNull(printHttpLogLevel, "The printHttpLogLevel can not be null, use RequestInterceptor.Level.NONE instead.");
            return this;
        }
    }
}
