package com.talsatec.views.common.testing

typealias ExcludeFromJacocoGeneratedReport = com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
