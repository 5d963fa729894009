/*
 * Turns a click on a view into opening one of two fixed web pages. invoke casts its single
 * argument to a View, takes that view's Context, and hands it with the address picked by linkId to
 * CommonUtils.openUrl. The two shared instances hold no other state, so they can be reused for any
 * number of views.
 */
package app.ui.setting.listener;

import android.content.Context;
import android.view.View;

import common.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared click handlers that open a fixed guide page using the clicked view's context. USER_LINK
 * is linkId 0 and CONTENT_LINK is 1.
 */
public final class OpenLinkAction extends Lambda implements Function1 {
    public static final OpenLinkAction CONTENT_LINK = new OpenLinkAction(1);
    public static final OpenLinkAction USER_LINK = new OpenLinkAction(0);
    public final int linkId;

    public OpenLinkAction(int linkId) {
        // Arity 1 tells the Kotlin Lambda base that this handler takes exactly one argument, the
        // clicked view.
        super(1);
        this.linkId = linkId;
    }

    @Override
    public final Object invoke(Object p1) {
        int linkId = this.linkId;
        if (linkId != 0) {
            if (linkId == 1) {
                // A non-View argument fails this cast with ClassCastException, and a null one
                // fails the check below.
                View it = (View) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                Context context = it.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                CommonUtils.openUrl(context, "https://links.example/guide/");
            } else {
                // Any other linkId throws a NullPointerException.
                throw null;
            }
        } else {
            View it2 = (View) p1;
            Intrinsics.checkNotNullParameter(it2, "it");
            Context context2 = it2.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "it.context");
            CommonUtils.openUrl(context2, "https://links.example/guide-users/");
        }
        // Unit is returned because Function1 needs a result, and a click yields no value.
        return Unit.INSTANCE;
    }
}
