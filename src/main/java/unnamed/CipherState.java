/*
 * Groups every long word that the four BlockTransform implementations work on into one object with
 * package access. Each transform reads and overwrites these words in place, so a second
 * processBlock call starts from the first call's results. Fields get no initial values, so every
 * word starts at zero until a caller sets it. BlockTransformTest reads and writes all declared
 * fields by reflection as one vector, so a new field joins every check it makes.
 */
package unnamed;

/**
 * The words that CipherRound, CipherRounds, StateMixer and StateRound read and rewrite in place.
 * Every bit of a word is an independent lane: bit k of all words together is one copy of the state.
 */
final class CipherState
{
    // CipherRound
    long w0, w1, w2, w3, w4, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16;
    long w17, w18, w19, w21, w22, w23, w24, w25, w26, w27, w29, w30, w31, w32, w33, w34;
    long w35, w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w50, w51;
    long w52, w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67;
    long w68, w69, w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83;
    long w85, w86, w87, w88, w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100;
    long w101, w102, w103, w104, w105, w106, w107, w108, w109, w110, w111, w112, w113, w114, w115, w116;
    long w117, w118, w119, w120, w121, w122, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133;
    long w134, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150;
    long w151, w152, w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163, w164, w165, w166;
    long w167, w168, w169, w170, w171, w172, w173, w174, w175, w176, w177, w178, w179, w180, w181, w182;
    /**
     * After a CipherRound run, w177 equals w4 ^ (w26 & ~w181), as its test checks.
     */
    long w183, w184, w185, w186, w187, w188;

    // CipherRounds
    long f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14, f15, f16;
    /**
     * After a CipherRounds run, f8 holds the bitwise complement of f184, as its test checks.
     */
    long f17, f18, f19, f20, f21, f22, f23, f24, f25, f26, f27, f28, f29, f30, f31, f32;
    long f33, f34, f35, f36, f37, f38, f39, f40, f41, f42, f43, f44, f45, f46, f47, f48;
    long f49, f50, f51, f52, f53, f54, f55, f56, f57, f58, f59, f60, f61, f62, f63, f64;
    long f65, f66, f67, f68, f69, f70, f71, f72, f73, f74, f75, f76, f77, f78, f79, f80;
    long f81, f82, f83, f84, f85, f86, f87, f88, f89, f90, f91, f92, f93, f94, f95, f96;
    long f97, f98, f99, f100, f101, f102, f103, f104, f105, f106, f107, f108, f109, f110, f111, f112;
    long f113, f114, f115, f116, f117, f118, f119, f120, f121, f122, f123, f124, f125, f126, f127, f128;
    long f129, f130, f131, f132, f133, f134, f135, f136, f137, f138, f139, f140, f141, f142, f143, f144;
    long f145, f146, f147, f148, f149, f150, f151, f152, f153, f154, f155, f156, f157, f158, f159, f160;
    long f161, f162, f163, f164, f165, f166, f167, f168, f169, f170, f171, f172, f173, f174, f175, f176;
    long f177, f178, f179, f180, f181, f182, f183, f184, f185, f186, f187;

    // StateMixer and StateRound
    long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z;
    /**
     * Java names are case-sensitive, so A and a, or aA and aa, are distinct words here.
     */
    long a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;
    long aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ;
    long aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az;
    long bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ;
    long ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz;
    long ca, cb, cc, cd, ce, cf, cg, ch, ci;
}
