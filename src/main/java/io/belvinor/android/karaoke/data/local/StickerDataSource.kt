/*
 * Holds a fixed, in-memory list of animated GIF sticker URLs that callers read directly. Nothing
 * is fetched, stored or changed here. As a Kotlin object, it is created once on first access, and
 * every reader shares the same list, in the order written.
 */
package io.belvinor.android.karaoke.data.local

object StickerDataSource {
    /**
     * listOf returns a read-only List, so callers cannot add or remove entries through this
     * reference. The 39 entries can be picked by index from 0 to 38. Changing the set means
     * editing this literal and rebuilding. Kotlin allows the trailing comma after the last entry,
     * so a new URL can be appended without touching the line before it.
     */
    val stickers = listOf(
        "https://stickers.example/FihduzxkW-_pc7UyZLAkngAtiFl1.gif",
        "https://stickers.example/Ft28jt5Z6W-zw-UAG1QBh8p47BVM.gif",
        "https://stickers.example/FmauJqUM2QDKJWpNz2C3gd7Gk5mD.gif",
        "https://stickers.example/Fsi77ue1vZn4o_ptGfwGiwf55d1d.gif",
        "https://stickers.example/FhjqIwFOr7UEdFyKA4Rwt_i2tvHp.gif",
        "https://stickers.example/FqiTj322kllFDKe75-lZ_ndnAXD5.gif",
        "https://stickers.example/FhOuxpcPCinjhrOzzYVIkKNBCEk8.gif",
        "https://stickers.example/Fr9VV16OGDzAsUmtxwRrr_B9SIWX.gif",
        "https://stickers.example/FkUzspN7YLnzcECtICSiSblZZ7sb.gif",
        "https://stickers.example/FhkTgGu_YKE79cqfTdxEiT_w7O51.gif",
        "https://stickers.example/FtgGGknbw-b2vBfmq-ZSCA010Z-b.gif",
        "https://stickers.example/Fo4Xga_pF3aKHiklJ1IsrfdaAaVq.gif",
        "https://stickers.example/Fl4Cte39Ng2D7HGDtZ5bzPWgBYOt.gif",
        "https://stickers.example/Ft5rObSi9W1QC3t9VH9sEhAzlQpg.gif",
        "https://stickers.example/Fv0qUP2uGFSUEobW_PuCZ2AEv-ag.gif",
        "https://stickers.example/FhFvY97E6e2fG9eXr7BXZPl7G-l2.gif",
        "https://stickers.example/FqSZru9Q4zXqIRmeMpCLDgUKrBGx.gif",
        "https://stickers.example/FpfSgYu7E1LFy2c-gtN5s4lf6X2c.gif",
        "https://stickers.example/Fpu-dA1SfHyYMuqswl2y1urnwwt5.gif",
        "https://stickers.example/FgrbJ8LJflQYrn6MlbDEq0Y7RcE2.gif",
        "https://stickers.example/FtHbNOu43fx3VlybRYGxZhfVLA7U.gif",
        "https://stickers.example/FgomwS_zNiFsMKhMeAlH5GxLQRIq.gif",
        "https://stickers.example/Ft5c-OcrfkXgA7ILsCEU_cryGquS.gif",
        "https://stickers.example/Frwxtx6KV9xs5HK2iZhTkD9cyKfW.gif",
        "https://stickers.example/FniljUETi-ktaHdWjjuKcO_bHTNO.gif",
        "https://stickers.example/FumWQbjRLLU2vwVV1ysI90O74CH1.gif",
        "https://stickers.example/FnCo7nVEkaS2-2ufncR0NOv2aLqF.gif",
        "https://stickers.example/FtzoSAgteLquIjLv_9XwBfM2_XxA.gif",
        "https://stickers.example/FjVfAc5FSTASNhvs6kpNR2ZTJlG3.gif",
        "https://stickers.example/FtUfkdswHPsPsi1S0AZZwo1l0j_-.gif",
        "https://stickers.example/FrmZZ0E1clBGej4IMQHT20U74SQp.gif",
        "https://stickers.example/FmU8ksPFIgv0w1ixdp2MCL6HaoWg.gif",
        "https://stickers.example/Fm4jxQ6u1HX7e_JufkzNnhGvf6xI.gif",
        "https://stickers.example/Fsl_YgI4ImX2jCkT2xb-72eT1zY1.gif",
        "https://stickers.example/FlQu0hwgCoAFXCplpx2HO3Wz7fmc.gif",
        "https://stickers.example/FqFgOVjl5aUD1SyBALRWLtKhCp6b.gif",
        "https://stickers.example/FmN47KkUIvu3uZDM3KO5mf8uxjsk.gif",
        "https://stickers.example/FpchWHPYktLQsHLtP44OvSsIDtKK.gif",
        "https://stickers.example/Fs20T_0EDzgLRDro0yzKTqi_WY2K.gif",
    )
}
