package com.galvatro.odreporting.models;

/**
 * Answer of the file-upload service (interfaces/Service). Nothing reads its content.
 */
public class UploadObject {
}
