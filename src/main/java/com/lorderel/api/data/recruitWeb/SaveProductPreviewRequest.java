package com.lorderel.api.data.recruitWeb;

public class SaveProductPreviewRequest {

}
