package com.galvatro.odreporting.pnloverview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvatro.odreporting.pnloverview.model.TransactionDataModel;
import com.galvatro.odreporting.pnloverview.parser.PnLTransactionParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The transactions' parser: the totals and the entries in the answer's order; an answer without data. */
@RunWith(RobolectricTestRunner.class)
public class PnLTransactionParserTest {

    @Test
    public void readsTheTotalsAndEachEntryInOrder() throws Exception {
        TransactionDataModel model = new PnLTransactionParser().parseTransactionResponse(new JSONObject(
                "{responseCode:'200',data:{totalCredit:900,totalDebit:300,totalPAndLAmount:600,mobileTransactionDTOList:["
                        + "{name:'Invoice 1',amount:900,recordType:'INVOICE',transactionType:'CREDITED'},"
                        + "{name:'Fuel',amount:300,recordType:'EXPENSE',transactionType:'DEBITED',vehicleNumber:'MH12'}]}}"));
        assertEquals("200", model.getResponseCode());
        assertEquals("600", model.getDataModel().getTotalPAndLAmount());
        assertEquals(2, model.getDataModel().getMobileTransactionDTOList().size());
        assertEquals("Fuel", model.getDataModel().getMobileTransactionDTOList().get(1).getName());
        assertEquals("MH12", model.getDataModel().getMobileTransactionDTOList().get(1).getVehicleNumber());
        assertEquals("", model.getDataModel().getMobileTransactionDTOList().get(0).getVehicleNumber());
    }

    @Test
    public void anAnswerWithoutDataCarriesOnlyItsCode() throws Exception {
        TransactionDataModel model = new PnLTransactionParser().parseTransactionResponse(
                new JSONObject("{responseCode:'500',responseDescription:'No records'}"));
        assertEquals("500", model.getResponseCode());
        assertEquals("No records", model.getResponseDescription());
        assertTrue(model.getDataModel().getMobileTransactionDTOList().isEmpty());
    }
}
