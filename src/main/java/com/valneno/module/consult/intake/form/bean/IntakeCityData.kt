package com.valneno.module.consult.intake.form.bean

//城市数据
class IntakeCityData(val province: String?, val cities: List<String>?)
