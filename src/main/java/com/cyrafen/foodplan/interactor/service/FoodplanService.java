/*
 * Retrofit interface for the app's server: each method sends its request object as the POST body
 * to the same relative path api/ and maps the answer onto the result type it declares. Because the
 * path is shared, only the body tells the operations apart. Four of them (profileUpdate,
 * cancelRecurrent, changeSubscriptionType, userRating) read the same UpdateProfileResult shape.
 * Each call returns an RxJava Observable, so no request goes out until something subscribes to it.
 */
package com.cyrafen.foodplan.interactor.service;

import io.reactivex.Observable;

import com.cyrafen.foodplan.model.auth.AuthResult;
import com.cyrafen.foodplan.model.auth.RegisterResult;
import com.cyrafen.foodplan.model.auth.SendPassResult;
import com.cyrafen.foodplan.model.profile.profile_request_result.AddOrderResult;
import com.cyrafen.foodplan.model.profile.profile_request_result.CheckCouponResult;
import com.cyrafen.foodplan.model.profile.profile_request_result.ProfileSubscriptionResult;
import com.cyrafen.foodplan.model.profile.profile_request_result.UpdateProfileResult;
import com.cyrafen.foodplan.model.profile.profile_request_result.UserProfileResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AddOrderRequest;
import unnamed.CancelRecurrentRequest;
import unnamed.ChangeSubscriptionRequest;
import unnamed.CheckCouponRequest;
import unnamed.CheckUserRequest;
import unnamed.FeedbackRequest;
import unnamed.GetUserProfileRequest;
import unnamed.GetUserSubscriptionsRequest;
import unnamed.ProfileUpdateRequest;
import unnamed.RegisterUserRequest;
import unnamed.SendPassRequest;

/**
 * The app's server takes every request as a JSON body on one address; the body's action field
 * names the operation.
 */
public interface FoodplanService {
    /**
     * Login check; on success the AuthResult carries the user id that the app keeps for later
     * requests.
     */
    @POST("api/")
    Observable<AuthResult> checkUser(@Body CheckUserRequest request);

    @POST("api/")
    Observable<RegisterResult> registerUser(@Body RegisterUserRequest request);

    @POST("api/")
    Observable<SendPassResult> sendPass(@Body SendPassRequest request);

    @POST("api/")
    Observable<UpdateProfileResult> profileUpdate(@Body ProfileUpdateRequest request);

    @POST("api/")
    Observable<ProfileSubscriptionResult> getUserSubscriptions(@Body GetUserSubscriptionsRequest request);

    @POST("api/")
    Observable<UserProfileResult> getUserProfile(@Body GetUserProfileRequest request);

    @POST("api/")
    Observable<UpdateProfileResult> cancelRecurrent(@Body CancelRecurrentRequest request);

    @POST("api/")
    Observable<UpdateProfileResult> changeSubscriptionType(@Body ChangeSubscriptionRequest request);

    @POST("api/")
    Observable<CheckCouponResult> checkCoupon(@Body CheckCouponRequest request);

    @POST("api/")
    Observable<AddOrderResult> addOrder(@Body AddOrderRequest request);

    /**
     * Sends a dish rating; FeedbackFragment fills this request with the user id, the dish's menu
     * id, the star rating and the comment.
     */
    @POST("api/")
    Observable<UpdateProfileResult> userRating(@Body FeedbackRequest request);
}
