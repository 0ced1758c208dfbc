/*
 * Factory whose createExtractors returns an h_2 array from one of fifteen static a() methods in
 * different packages, chosen by the kind given at construction. Because kind is final, each
 * instance keeps the same source for its whole life.
 */
package unnamed;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.ac;

public final class ExtractorSetFactory implements com.applovin.exoplayer2.e.l {

    public ExtractorSetFactory(int i) {
        this.kind = i;
    }

    @Override
    public final h_2[] createExtractors() {
        // Nothing is cached here; every call delegates to the chosen a() method again.
        switch (kind) {
            case 0:
                return com.applovin.exoplayer2.e.a.a_2.a();
            case 1:
                return com.applovin.exoplayer2.e.b.b.a();
            case 2:
                return com.applovin.exoplayer2.e.c.b.a();
            case 3:
                return com.applovin.exoplayer2.e.e.d.a();
            case 4:
                return com.applovin.exoplayer2.e.f.d.a();
            case 5:
                return com.applovin.exoplayer2.e.g.e.a();
            case 6:
                return com.applovin.exoplayer2.e.g.g.a();
            case 7:
                return com.applovin.exoplayer2.e.h.c.a();
            case 8:
                return com.applovin.exoplayer2.e.i.a_2.a();
            case 9:
                return ac.a();
            case 10:
                return com.applovin.exoplayer2.e.i.c.a();
            case 11:
                return com.applovin.exoplayer2.e.i.e.a();
            case 12:
                return com.applovin.exoplayer2.e.i.w.a();
            case 13:
                return com.applovin.exoplayer2.e.j.a_2.a();
            // Kind 14 and any value outside 0–13 end here, at the static a() of the very interface
            // this class implements.
            default:
                return com.applovin.exoplayer2.e.l.a();
        }
    }

    public final int kind;
}
