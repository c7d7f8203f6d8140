package com.talsatec.views.templateui.testing

typealias ExcludeFromJacocoGeneratedReport = com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
