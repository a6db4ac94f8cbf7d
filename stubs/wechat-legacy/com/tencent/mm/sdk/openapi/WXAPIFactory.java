// Stand-in for the legacy WeChat SDK WXAPIFactory (not served): the legacy API is a thin layer over the
// served WeChat OpenSDK (com.tencent.mm.opensdk), to which it hands its requests after converting them.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

/**
 * Only SendAuth requests, and SendMessageToWX requests whose media is a WXWebpageObject, are
 * converted and forwarded. Any other request or media type makes sendReq return false without
 * contacting WeChat, whereas the legacy SDK sends every request type it defines.
 */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new OpenSdkApi(com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId, checkSignature));
    }

    private static final class OpenSdkApi implements IWXAPI {
        private final com.tencent.mm.opensdk.openapi.IWXAPI api;

        OpenSdkApi(com.tencent.mm.opensdk.openapi.IWXAPI api) {
            this.api = api;
        }

        @Override
        public boolean registerApp(String appId) {
            return api.registerApp(appId);
        }

        @Override
        public boolean isWXAppInstalled() {
            return api.isWXAppInstalled();
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return api.isWXAppInstalled() && api.getWXAppSupportAPI() > 0;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            com.tencent.mm.opensdk.modelbase.BaseReq converted = convert(req);
            return converted != null && api.sendReq(converted);
        }

        private static com.tencent.mm.opensdk.modelbase.BaseReq convert(BaseReq req) {
            if (req instanceof SendAuth.Req) {
                SendAuth.Req in = (SendAuth.Req) req;
                com.tencent.mm.opensdk.modelmsg.SendAuth.Req out = new com.tencent.mm.opensdk.modelmsg.SendAuth.Req();
                out.transaction = in.transaction;
                out.scope = in.scope;
                out.state = in.state;
                return out;
            }
            if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Req in = (SendMessageToWX.Req) req;
                com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req out = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
                out.transaction = in.transaction;
                out.scene = in.scene;
                out.message = convert(in.message);
                return out.message == null ? null : out;
            }
            return null;
        }

        private static com.tencent.mm.opensdk.modelmsg.WXMediaMessage convert(WXMediaMessage in) {
            if (in == null || !(in.mediaObject instanceof WXWebpageObject)) return null;
            com.tencent.mm.opensdk.modelmsg.WXWebpageObject page = new com.tencent.mm.opensdk.modelmsg.WXWebpageObject();
            page.webpageUrl = ((WXWebpageObject) in.mediaObject).webpageUrl;
            com.tencent.mm.opensdk.modelmsg.WXMediaMessage out = new com.tencent.mm.opensdk.modelmsg.WXMediaMessage(page);
            out.title = in.title;
            out.description = in.description;
            out.thumbData = in.thumbData;
            return out;
        }
    }
}
