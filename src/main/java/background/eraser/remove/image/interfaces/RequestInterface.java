/*
 * Declares a Retrofit service of three form-encoded POST calls whose full target is passed per
 * call through @Url, so each caller must supply the endpoint address. Every method returns a Call
 * that has not run yet; the caller executes it or enqueues it, and the reply body is converted
 * into CoinPojo, MoreAppPojo or FramePojo.
 */
package background.eraser.remove.image.interfaces;

import background.eraser.remove.image.model.CoinPojo;
import background.eraser.remove.image.model.FramePojo;
import background.eraser.remove.image.model.MoreAppPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RequestInterface
{
    /**
     * Sends seven form fields. Because coins is an int, a value of 0 is still sent as the text 0,
     * while a null String field is left out of the body.
     */
    @FormUrlEncoded
    @POST
    Call<CoinPojo> deviceregistration(@Url String url, @Field("apikey") String apikey,
                                            @Field("user_name") String username,
                                            @Field("device_type") String device_type,
                                            @Field("device_token") String device_token,
                                            @Field("coins") int coins,
                                            @Field("device_unique_id") String device_unique_id,
                                            @Field("timezone") String timezone);

    @FormUrlEncoded
    @POST
    Call<MoreAppPojo> getApps(@Url String url, @Field("apikey") String apikey);

    /**
     * All three search values are Strings, so the group and app ids are sent as text exactly as
     * given.
     */
    @FormUrlEncoded
    @POST
    Call<FramePojo> searchFrames(@Url String url, @Field("group_id") String group_id,
                                 @Field("app_id") String app_id,
                                 @Field("search_key") String search_key);
}
