/*
 * Retrofit interface for the external payment service, with each call sent as a form-encoded POST
 * whose fields carry the parameters. getInstanceId exchanges the app's client id for an instance
 * id. Both payment calls send that instance id, so it has to be obtained before either of them.
 * requestExternalPayment sends the order number, the sum as text and the shop id.
 */
package com.cyrafen.foodplan.interactor.service;

import io.reactivex.Observable;

import com.cyrafen.foodplan.model.profile.InstanceId;
import com.cyrafen.foodplan.model.profile.ProcessExternal;
import com.cyrafen.foodplan.model.profile.RequestExternal;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Payment service calls, sent as form fields.
 */
public interface YandexService {
    @FormUrlEncoded
    @POST("api/instance-id")
    Observable<InstanceId> getInstanceId(@Field("client_id") String clientId);

    // The shop's scid is the payment pattern; the order id goes as both customer and order number
    @FormUrlEncoded
    @POST("api/request-external-payment")
    Observable<RequestExternal> requestExternalPayment(@Field("pattern_id") String patternId,
                                                       @Field("instance_id") String instanceId,
                                                       @Field("customerNumber") String customerNumber,
                                                       @Field("orderNumber") String orderNumber,
                                                       @Field("sum") String sum,
                                                       @Field("shopId") String shopId);

    /**
     * Sends a request id together with the same instance id, plus the URIs to be used for the
     * success and failure outcomes.
     */
    @FormUrlEncoded
    @POST("api/process-external-payment")
    Observable<ProcessExternal> processExternalPayment(@Field("request_id") String requestId,
                                                       @Field("instance_id") String instanceId,
                                                       @Field("ext_auth_success_uri") String extAuthSuccessUri,
                                                       @Field("ext_auth_fail_uri") String extAuthFailUri);
}
