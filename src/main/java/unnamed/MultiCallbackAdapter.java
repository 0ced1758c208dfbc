/*
 * Implements many callback interfaces in one class, with each instance configured by a caseId.
 * accept, evaluate, fromBundle and onCompleted switch on caseId to pick a static target. apply,
 * create, invoke, release and test ignore caseId. Any caseId not named in a switch falls to that
 * method's default branch.
 */
package unnamed;

import android.content.ClipData;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.core.util.Predicate;
import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

import coil.EventListener;
import coil.request.ImageRequest;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.m.o;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MultiCallbackAdapter implements Predicate, Function, EventListener.Factory, com.applovin.exoplayer2.l.p.b, g_2.a_2,
        com.applovin.exoplayer2.l.h, com.applovin.exoplayer2.d.h.a_2, com.applovin.exoplayer2.g.e.g.a_2,
        FeatureManager.Callback {
    public final int caseId;

    public MultiCallbackAdapter(int i) {
        this.caseId = i;
    }

    /**
     * Maps a list of WorkInfoPojo to WorkInfo in order, with the result sized to the input; a null
     * list yields null, not an empty list.
     */
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        ArrayList arrayList;
        List list = (List) obj;
        String str = Logger.tagWithPrefix("WorkSpec");
        if (list != null) {
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(((WorkSpec.WorkInfoPojo) it.next()).toWorkInfo());
            }
        } else {
            arrayList = null;
        }
        return arrayList;
    }

    /**
     * Casts obj to the same type in every case and calls hI for 12, hG for 13, and hH for any
     * other value.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 12:
                ((com.applovin.exoplayer2.d.g.a_2) obj).hI();
                return;
            case 13:
                ((com.applovin.exoplayer2.d.g.a_2) obj).hG();
                return;
            default:
                ((com.applovin.exoplayer2.d.g.a_2) obj).hH();
                return;
        }
    }

    @Override // coil.EventListener.Factory
    public final EventListener create(ImageRequest request) {
        return EventListener.NONE;
    }

    @Override // com.applovin.exoplayer2.g.e.g.a_2
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // caseId 16 routes the five ints to f.d.b; every other value sends them to g.d.
        switch (this.caseId) {
            case 16:
                return com.applovin.exoplayer2.e.f.d.b(i, i2, i3, i4, i5);
            default:
                return com.applovin.exoplayer2.g.e.g.d(i, i2, i3, i4, i5);
        }
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Eight caseIds, 11 and 18 to 24, each pick their own fromBundle target; any other value
        // uses o.a.
        switch (this.caseId) {
            case 11:
                return com.applovin.exoplayer2.b.d.a(bundle);
            case 18:
                return com.applovin.exoplayer2.h.a.a_2.a(bundle);
            case 19:
                return com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle);
            case 20:
                return com.applovin.exoplayer2.i.a_2.a(bundle);
            case 21:
                return com.applovin.exoplayer2.j.c.c_2.b(bundle);
            case 22:
                return com.applovin.exoplayer2.j.c.e.a(bundle);
            case 23:
                return com.applovin.exoplayer2.j.i.a(bundle);
            case 24:
                return com.applovin.exoplayer2.m.b.a(bundle);
            default:
                return o.a(bundle);
        }
    }

    @Override // com.applovin.exoplayer2.l.p.b
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m mVar) {
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b) obj, mVar);
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean z) {
        // 26, 27 and 28 go to FacebookSdk a, e and g; any other value goes to b, and each receives
        // the completion flag.
        switch (this.caseId) {
            case 26:
                FacebookSdk.a(z);
                return;
            case 27:
                FacebookSdk.e(z);
                return;
            case 28:
                FacebookSdk.g(z);
                return;
            default:
                FacebookSdk.b(z);
                return;
        }
    }

    @Override // com.applovin.exoplayer2.d.h.a_2
    public final void release() {
        com.applovin.exoplayer2.d.h.a_2.a();
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        ClipData clipData = (ClipData) obj;
        return false;
    }
}
