package app.image

import g.d.a.s.e

object ImageConfig {

    /**
     * This is shared mutable state, so reassigning it affects every later reader.
     */
    var defaultOptions: e = e()
}
