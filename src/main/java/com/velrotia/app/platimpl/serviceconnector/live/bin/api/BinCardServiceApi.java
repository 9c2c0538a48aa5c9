/*
 * Maps charging-card operations onto BIN protocol commands: every method's @BinRequest names its
 * command code, and where given, a params parser encodes the arguments and a response parser turns
 * the answer into the return value. Several methods share one command code and parser, so those
 * calls differ only by the arguments they pass.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.renbedor.bean.ChargerCardBean;
import com.velrotia.app.platform.renbedor.bean.ChargerCardV2Bean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd510BParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd510CParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd510DParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd510EParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd500BParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd500CParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd500EParser;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import app.bin.protocol.BinCommandCode;
import app.bin.protocol.BinField;
import app.bin.protocol.BinLength;
import app.bin.protocol.BinRequest;

/**
 * 充电卡业务接口 (BIN): the charger's charging cards. The first generation lists the cards (0x500B),
 * adds, deletes or edits one (0x500C), starts or ends the card-adding mode (0x500E) and answers the
 * charger's card-change notice (0x500D); the second generation does the same with 0x510B, 0x510C,
 * 0x510E and 0x510D on a ChargerCardV2Bean, answering synchronously except for its card list.
 */
public interface BinCardServiceApi {
    /**
     * Takes no arguments, so only the command code is sent; BinCmd500BParser builds the card list
     * from the answer.
     */
    @BinRequest(type = BinCommandCode.CMD4_500B, responseParseClass = BinCmd500BParser.class)
    Observable<BaseResponse<List<ChargerCardBean>>> getCardList();

    /**
     * addCard, deleteCard and editCard carry identical annotations and signatures, so what is sent
     * differs between them only by the operation, count, card number and name that
     * BinCmd500CParser encodes.
     */
    @BinRequest(type = BinCommandCode.CMD4_500C, paramsParseClass = BinCmd500CParser.class,
            responseParseClass = BinCmd500CParser.class)
    Observable<BaseResponse<ChargerCardBean>> addCard(int count, int operation, String cardNo, String cardName);

    @BinRequest(type = BinCommandCode.CMD4_500C, paramsParseClass = BinCmd500CParser.class,
            responseParseClass = BinCmd500CParser.class)
    Observable<BaseResponse<ChargerCardBean>> deleteCard(int count, int operation, String cardNo, String cardName);

    @BinRequest(type = BinCommandCode.CMD4_500C, paramsParseClass = BinCmd500CParser.class,
            responseParseClass = BinCmd500CParser.class)
    Observable<BaseResponse<ChargerCardBean>> editCard(int count, int operation, String cardNo, String cardName);

    /**
     * notifyToAddCard and cancelNotify send the same command with one four-byte type field, so the
     * type passed is the only difference in what goes out.
     */
    @BinRequest(type = BinCommandCode.CMD4_500E, responseParseClass = BinCmd500EParser.class)
    Observable<BaseResponse<Boolean>> notifyToAddCard(@BinField(len = BinLength.LEN_FOUR) int type);

    @BinRequest(type = BinCommandCode.CMD4_500E, responseParseClass = BinCmd500EParser.class)
    Observable<BaseResponse<Boolean>> cancelNotify(@BinField(len = BinLength.LEN_FOUR) int type);

    /**
     * Has no response parser and returns nothing: it only sends the four-byte result back to the
     * charger.
     */
    @BinRequest(type = BinCommandCode.CMD4_500D)
    void changeResponse(@BinField(len = BinLength.LEN_FOUR) int result);

    /**
     * Unlike the first generation, the V2 list request takes a ChargerCardV2Bean that
     * Bin4Cmd510BParser encodes as parameters.
     */
    @BinRequest(type = BinCommandCode.CMD4_510B, paramsParseClass = Bin4Cmd510BParser.class,
            responseParseClass = Bin4Cmd510BParser.class)
    Observable<BaseResponse<ChargerCardV2Bean>> getCardListV2(ChargerCardV2Bean cardBean);

    /**
     * addCardV2, deleteCardV2 and editCardV2 share command 0x510C and Bin4Cmd510CParser and return
     * the response directly instead of an Observable, so a caller waits for the answer.
     */
    @BinRequest(type = BinCommandCode.CMD4_510C, paramsParseClass = Bin4Cmd510CParser.class,
            responseParseClass = Bin4Cmd510CParser.class)
    BaseResponse<ChargerCardV2Bean> addCardV2(ChargerCardV2Bean cardBean, int count, int operation, String cardNo,
            String cardName);

    @BinRequest(type = BinCommandCode.CMD4_510C, paramsParseClass = Bin4Cmd510CParser.class,
            responseParseClass = Bin4Cmd510CParser.class)
    BaseResponse<ChargerCardV2Bean> deleteCardV2(ChargerCardV2Bean cardBean, int count, int operation, String cardNo,
            String cardName);

    @BinRequest(type = BinCommandCode.CMD4_510C, paramsParseClass = Bin4Cmd510CParser.class,
            responseParseClass = Bin4Cmd510CParser.class)
    BaseResponse<ChargerCardV2Bean> editCardV2(ChargerCardV2Bean cardBean, int count, int operation, String cardNo,
            String cardName);

    /**
     * notifyToAddCardV2 and cancelNotifyV2 share 0x510E and its parser, and what they send differs
     * only by the type argument.
     */
    @BinRequest(type = BinCommandCode.CMD4_510E, paramsParseClass = Bin4Cmd510EParser.class,
            responseParseClass = Bin4Cmd510EParser.class)
    BaseResponse<ChargerCardV2Bean> notifyToAddCardV2(ChargerCardV2Bean cardBean, int type);

    @BinRequest(type = BinCommandCode.CMD4_510E, paramsParseClass = Bin4Cmd510EParser.class,
            responseParseClass = Bin4Cmd510EParser.class)
    BaseResponse<ChargerCardV2Bean> cancelNotifyV2(ChargerCardV2Bean cardBean, int type);

    /**
     * Only a params parser is given, so the bean and result are encoded and sent with no answer
     * read.
     */
    @BinRequest(type = BinCommandCode.CMD4_510D, paramsParseClass = Bin4Cmd510DParser.class)
    void changeResponseV2(ChargerCardV2Bean cardBean, int result);
}
