/*
 * Each set holds the ZXing formats of one barcode family, so a caller can pass one family or join
 * several into the formats a decoder looks for.
 */
package com.open.qskit.qr.decode

import com.google.zxing.BarcodeFormat
import java.util.EnumSet

/**
 * The barcode formats a picture is decoded with, by family.
 */
object QSQRDecodeFormatManager {

    /**
     * One-dimensional retail codes: the UPC and EAN variants plus the two RSS (GS1 DataBar) forms.
     */
    val PRODUCT_FORMATS: Set<BarcodeFormat> = EnumSet.of(
        BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14,
        BarcodeFormat.RSS_EXPANDED
    )

    val INDUSTRIAL_FORMATS: Set<BarcodeFormat> = EnumSet.of(
        BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR
    )

    val QR_CODE_FORMATS: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.QR_CODE)

    val DATA_MATRIX_FORMATS: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.DATA_MATRIX)

    val AZTEC_FORMATS: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.AZTEC)

    val PDF417_FORMATS: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.PDF_417)
}
