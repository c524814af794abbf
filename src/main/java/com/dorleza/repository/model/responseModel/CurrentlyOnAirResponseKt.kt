package com.dorleza.repository.model.responseModel
