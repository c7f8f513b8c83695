/*
 * Abstract receiving-side base for the zzf interface, built on BinderStub with 0 passed to its
 * constructor.
 */
package app.inappreview;

import app.playcore.BinderStub;

import com.google.android.play.core.review.internal.zzf;

public abstract class InAppReviewServiceStub extends BinderStub implements zzf {
    public static final int DEFAULT_FLAGS = 0;

    protected InAppReviewServiceStub() {
        super(0);
    }
}
