/*
 * Retrofit service interface that declares HTTP endpoints for multipart file uploads and a
 * form-encoded registration request. Retrofit builds an implementation from these annotations.
 * Each method returns a Call, and nothing is sent until the caller executes or enqueues it.
 */
package com.galvatro.odreporting.interfaces;

import com.galvatro.odreporting.models.UploadObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

public interface Service {

    /**
     * Sends one file part plus a text part named "name" as multipart form data, and parses the
     * reply into an UploadObject.
     */
    @Multipart
    @POST("/upload_multi_files/fileUpload.php")
    Call<UploadObject> uploadSingleFile(@Part MultipartBody.Part file,
                                        @Part("name") RequestBody requestBody);

    /**
     * Sends three file parts in one multipart request; the reply is parsed into an UploadObject.
     */
    @Multipart
    @POST("/upload_multi_files/MultiPartUpload.php")
    Call<UploadObject> uploadMultiFile(@Part MultipartBody.Part file1,
                                       @Part MultipartBody.Part file2,
                                       @Part MultipartBody.Part file3);


    /**
     * Overload of uploadMultiFile that posts a RequestBody the caller has already built, without a
     * Multipart annotation. It returns the raw ResponseBody instead of a parsed UploadObject.
     */
    @POST("/upload_multi_files/MultiPartUpload.php")
    Call<ResponseBody> uploadMultiFile(
            @Body RequestBody body);

    /**
     * Sends a form-urlencoded PUT to the register endpoint with twelve string fields. The raw
     * ResponseBody is returned unparsed.
     */
    @PUT("/api/register")
    @FormUrlEncoded
    Call<ResponseBody> getStatus(@Field("username") String userName,
                                 @Field("email") String email,
                                 @Field("password") String passWord,
                                 @Field("fbID") String fbId,
                                 @Field("gmailID") String googleId,
                                 @Field("twitID") String twitId,
                                 @Field("gender") String gender,
                                 @Field("birthDate") String dob,
                                 @Field("location") String location,
                                 @Field("longitude") String longitude,
                                 @Field("latitude") String latitude,
                                 @Field("profileImage") String profilePic);

}
