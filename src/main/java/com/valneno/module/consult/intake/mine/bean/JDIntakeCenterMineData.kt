/*
 * Holds the data for this screen: an optional info block and an optional list of test reports.
 * Testing and Info are read-only with nullable fields. User is mutable with defaults, so User() is
 * a disabled entry with no data.
 */
package com.valneno.module.consult.intake.mine.bean

class JDIntakeCenterMineData(val cmVo: Info?,
                             val testingRepots: List<Testing>?) {

    class Testing(val testingId: String?,
                  val productId: String?,
                  val testingOrderId: String?,
                  val score: String?,
                  val totalScore: String?,
                  val title: String?,
                  val description: String?)

    class Info(val cmId: String?,
               val cmName: String?,
               val cmImage: String?,
               val greetings: String?,
               val serviceName: String?,
               val skipUrl: String?
               )

    /**
     * Its enable flag decides whether the user adapter shows the name and allows taps.
     */
    class User(var enable:Boolean = false,
               var id:String? = null,
               var image:String? = null,
               var name:String? = null,
               var link: String? = null)


}
