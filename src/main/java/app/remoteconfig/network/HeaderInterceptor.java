/*
 * OkHttp interceptor that adds user, app, device and locale headers to each request before passing
 * it down the chain. The values come from the metadata in the volatile session field. When that
 * field is null, the request goes on unchanged. Every call creates a fresh request id, and
 * optional values become headers only when they are non-null.
 */
package app.remoteconfig.network;

import app.init.HashCombiner;
import logging.Logger2;
import app.request.RequestMetadata;
import app.request.UserData;
import app.request.VersionInfo;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public final class HeaderInterceptor implements Interceptor {
   /**
    * Read once per request into a local, so one request uses a single snapshot even if another
    * thread replaces it during the call.
    */
   public volatile RequestMetadata session;

   @Override
   public final Response intercept(Chain chain) throws java.io.IOException {
      Chain realChain = chain;
      Request request = realChain.request();
      RequestMetadata metadata = this.session;
      // On this path no header is added at all, not even the fixed ones set further down.
      if(metadata == null) {
         Logger2.log("DataGatewayHeaderInterceptor", null, null, () -> "No session metadata, the request is sent without headers");
         return realChain.proceed(request);
      } else {
         // A new id is created on each intercept call, so no two requests through here share one.
         String requestId = HashCombiner.newId("toString(...)");
         UserData user = metadata.userData;
         VersionInfo versionInfo = metadata.versionInfo;
         Locale locale = Locale.getDefault();
         Request.Builder builder = request.newBuilder();
         // Request.Builder.header replaces any earlier value with the same name, so these values
         // override headers the caller already set.
         builder.header("x-request-id", requestId);
         builder.header("Content-Type", "application/json");
         String value = user.userId;
         if(value != null) {
            builder.header("x-user-id", value);
         }

         builder.header("x-user-type", user.userType.value);
         String subscription = null;
         // Maps the subscription by ordinal to its header text, so reordering that enum's
         // constants changes what is sent. An ordinal above 5 throws NoWhenBranchMatchedException.
         switch(user.subscription.ordinal()) {
         case 0:
            subscription = "Free";
            break;
         case 1:
            subscription = "Basic";
            break;
         case 2:
            subscription = "Premium";
            break;
         case 3:
            subscription = "PremiumPlus";
            break;
         case 4:
            subscription = "SuperGrok";
            break;
         case 5:
            subscription = "SuperGrokPro";
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         builder.header("x-user-subscription", subscription);
         value = user.email;
         if(value != null) {
            builder.header("x-user-email", value);
         }

         value = user.handle;
         if(value != null) {
            builder.header("x-user-handle", value);
         }

         value = versionInfo.appName;
         if(value != null) {
            builder.header("x-app-name", value);
         }

         value = versionInfo.version;
         if(value != null) {
            builder.header("x-app-version", value);
         }

         value = versionInfo.deviceVendor;
         if(value != null) {
            builder.header("x-device-vendor", value);
         }

         value = String.valueOf(versionInfo.osVersion);
         if(value != null) {
            builder.header("x-os-version", value);
         }

         value = versionInfo.deviceModel;
         if(value != null) {
            builder.header("x-device-model", value);
         }

         value = locale.getLanguage();
         if(value != null) {
            builder.header("x-user-language", value);
         }

         value = locale.getCountry();
         if(value != null) {
            builder.header("x-user-country", value);
         }

         // Built from the language, a hyphen and the country.
         String localeTag = HashCombiner.join(locale.getLanguage(), "-", locale.getCountry());
         if(localeTag != null) {
            builder.header("x-user-locale", localeTag);
         }

         builder.header("x-api-key", "YOUR_API_KEY");
         builder.header("x-os-name", "Android");
         // The rebuilt request, not the original, is sent on, so later interceptors and the server
         // see these headers.
         return realChain.proceed(builder.build());
      }
   }
}
