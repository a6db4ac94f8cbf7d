/*
 * Maps consult record status strings to Chinese display texts through default interface methods,
 * so every implementer shares the same wording. Null or unknown statuses yield null from each
 * method.
 */
package com.valneno.module.consult.record.list.bean

interface IJDConsultRecordStatus {
    /**
     * Several raw statuses collapse to one label. For example, precompleted, refunded and
     * completed all give 咨询完成, and prepaid and paid both give 等待咨询.
     */
    fun getStatusCn(status:String?):String?{
        return when(status){
            "precompleted"->"咨询完成" //预完成
            "refunded"->"咨询完成"//已退款 - 已完成
            "completed"->"咨询完成"//已完成
            "rejected"->"预约失败"//拒绝
            "waiting_for_expert"->"等待咨询师确认"//待接单
            "coordination_time"->"正在确认时间"  //待定
            "waiting_for_payment" ->"等待付款" //待付款
            "prepaid"->"等待咨询" //预付款
            "paid"->"等待咨询" //待咨询
            "waiting_for_form" ->"等待填写预约信息"//待填写
            "canceled"->"已取消" //已取消
            "expired_acceptance"->"咨询师过期未确认"//到期未接单
            "expired_payment"->"来访者过期未付款" //到期未付款
            "expired_write"->"超时未填写预约信息" //到期未填写
            else->null
        }
    }
    /**
     * This supplements the main label for the statuses that getStatusCn merges. Prepaid and
     * precompleted read 月底结算, refunded reads 已退款, and everything else gives null.
     */
    fun getSubStatusCn(status:String?):String?{
        return when(status){
            "prepaid"->"月底结算" //预付款
            "precompleted"->"月底结算" //预完成
            "refunded"->"已退款"//已退款 - 已完成
            else->null
        }
    }

    /**
     * isEnterprisePay only changes wording for outcomes that return money. It says the free quota
     * is returned instead of a refund, for example with rejected or canceled. Expired_payment,
     * waiting_for_payment and completed-like statuses other than those listed give null or a fixed
     * text.
     */
    fun getStatusCnDesc(status:String?,isEnterprisePay:Boolean =false):String?{
        return when(status){ "prepaid","paid"->"如需更改时间或取消咨询，请至少提前24小时与咨询师沟通确认。" //预付款
            "precompleted"->"本次咨询已完成，如与咨询师已约定下次咨询时间，请及时续约。" //预完成
            "refunded"-> if (isEnterprisePay) "本次咨询已完成。" else "本次咨询已完成，退款结果请留意短信提醒。"//已退款 - 已完成
            "completed"->"本次咨询已完成，如与咨询师已约定下次咨询时间，请及时续约。"//已完成
            "rejected"-> if (isEnterprisePay)"预约失败原因请查看下方咨询师留言。该咨询已取消并退还免费额度。" else "预约失败原因请查看下方咨询师留言。该咨询已取消并退款，退款结果请留意短信通知。"//拒绝
            "canceled"-> if (isEnterprisePay) "该咨询已取消，免费额度已退还。" else "该咨询已取消，退款结果请留意短信通知。"//已取消
            "waiting_for_expert"-> "咨询师将在提交成功预约申请后24小时内确认，请留意短信通知。"//待接单
            "coordination_time"-> "请联系咨询师沟通确认具体咨询时间，如在咨询师接受申请后24小时内未确认时间，订单将被取消。"  //待定
            "waiting_for_form"-> if(isEnterprisePay) "逾期未提交，预约将自动取消。" else "逾期未提交，预约将自动取消并退款。" //待填写
            "expired_write"-> if(isEnterprisePay) "该咨询已取消并退还免费额度，如有需要请重新预约。" else "该咨询已取消并退款，如有需要请重新预约。"//到期未填写
            "expired_acceptance"-> if(isEnterprisePay) "咨询师过期未确认，订单已自动取消并退还免费额度。" else "咨询师过期未确认，订单已自动取消并退款。"//到期未接单
            else->null
        }
    }
}
