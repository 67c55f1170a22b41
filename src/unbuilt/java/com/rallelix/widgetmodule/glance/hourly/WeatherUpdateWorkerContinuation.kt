package com.rallelix.widgetmodule.glance.hourly
