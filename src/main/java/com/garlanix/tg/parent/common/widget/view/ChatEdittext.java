/*
 * A LinearLayout that, once given a Window, hangs an inner listener on the decor view's tree. That
 * listener logs a line after each global layout pass. getWindow must be called for any listening
 * to start. Later calls reuse the listener object created by the first call.
 */
package com.garlanix.tg.parent.common.widget.view;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ChatEdittext extends LinearLayout {

    /**
     * Log tag, taken from the simple class name.
     */
    private static final String TAG=ChatEdittext.class.getSimpleName();

    private EditText mEditText;
    private ImageView emjoy,more,mSpeech;
    /**
     * Created by getWindow when it is first registered.
     */
    private ChatMoreOrEmjoy mChatMoreOrEmjoy;

    public ChatEdittext(Context context) {
        super(context);
    }

    public ChatEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * Inner class whose instances serve here as global layout listeners; onGlobalLayout is called
     * after each layout pass of the observed tree.
     */
    private class ChatMoreOrEmjoy extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {


        public ChatMoreOrEmjoy(Context context) {
            super(context);
        }

        public ChatMoreOrEmjoy(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public ChatMoreOrEmjoy(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void onGlobalLayout() {
            // Only logs; it does not check what changed.
            Log.d(TAG, "change: ");
        }
    }


    /**
     * Registers on the decor view's tree so that layout changes anywhere in the window are seen;
     * mChatMoreOrEmjoy is created here if it is not yet set.
     */
    public void getWindow(Window window){
        // Created lazily on the first call so that later calls register the same listener object.
        if (mChatMoreOrEmjoy == null) {
            mChatMoreOrEmjoy = new ChatMoreOrEmjoy(getContext());
        }
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mChatMoreOrEmjoy);
    }
}
