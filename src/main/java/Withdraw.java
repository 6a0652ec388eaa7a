/*
 * Takes a whole-dollar amount out of the balance of the account at index current in a shared list
 * of Data records, once the entered PIN matches. The Withdraw handler rejects empty fields, then a
 * wrong PIN, then checks the parsed amount against a $20 minimum and the current balance. Only
 * after all of that does it lower the balance on the Data object held in the list. Back to Menu
 * hands the same list and index to a new StartATM and disposes this frame.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class Withdraw extends JFrame implements ActionListener{
   private static final long serialVersionUID = 1L;

   ArrayList<Data> data;
   int            current;
   
   JPasswordField txtpin     = new JPasswordField(25);
   JTextField     txtwid     = new JTextField(25);
   JLabel         lblpin    = new JLabel("Pin Number: ");
   JLabel         lblwid   = new JLabel("WithDraw: ");
   JButton        btnOk     = new JButton("Back to Menu");
   JButton        btnWithdraw = new JButton("Withdraw");

   public Withdraw(ArrayList<Data> ndata,int ncurrent){
      data = ndata;
      current = ncurrent;
      JPanel pane = new JPanel();
      pane.setLayout(null);
      pane.add(txtpin);
      pane.add(txtwid);
      pane.add(lblpin);
      pane.add(lblwid);
      pane.add(btnOk);
      pane.add(btnWithdraw);
      lblpin.setBounds(10, 20, 80, 20);
      lblwid.setBounds(10, 40, 80, 20);
      txtpin.setBounds(100, 20, 100, 20);
      txtwid.setBounds(100, 40, 100, 20);
      btnOk.setBounds(80, 120, 140, 20);
      btnWithdraw.setBounds(100, 90, 100, 20);
      btnOk.addActionListener(this);
      btnWithdraw.addActionListener(this);
      btnOk.setToolTipText("Click To Back to Menu");
      btnOk.setForeground(Color.yellow);
      btnWithdraw.setForeground(Color.yellow);
      btnOk.setBackground(Color.black);
      btnWithdraw.setBackground(Color.black);
      setContentPane(pane);
      // The window ignores its close button, so Back to Menu is the only way back to the menu.
      this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      pane.setBorder(BorderFactory.createTitledBorder
         (BorderFactory.createEtchedBorder(), 
         "Withdraw Transaction"));
   }
   
   @Override
   public void actionPerformed(ActionEvent e) {

      Object source = e.getSource();
      if( source == btnOk){
         StartATM panel = new StartATM(data,current);
         panel.setSize(330, 300);
         panel.setVisible(true);
         panel.setResizable(false);
         panel.setLocation(400, 250);
         this.dispose();
      }
      else if (source == btnWithdraw){
         String pin = txtpin.getText();
         String withdraw = txtwid.getText();
         // Only fully empty fields are caught here. Whitespace-only text passes on, and in the
         // amount field it then fails parsing.
         if(pin.length() == 0 || withdraw.length() == 0 ){
                  JOptionPane.showMessageDialog(null, "Some Fields are empty", "WARNING"
                  ,JOptionPane.WARNING_MESSAGE);
         }
         else{
            // Unlike Deposit, this checks the PIN before parsing the amount, so a wrong PIN is
            // reported even when the amount is invalid.
            if(pin.compareTo(data.get(current).getPin()) != 0){
               JOptionPane.showMessageDialog(null, "PIN is incorrect!", "Security Pin"
               ,JOptionPane.WARNING_MESSAGE);
               txtpin.setText("");
               txtpin.requestFocus(true);
            }
            else{
               try{
                  // A decimal, letters or a number outside int range throws NumberFormatException,
                  // which the catch below handles by clearing the amount field.
                  int wid = Integer.parseInt(withdraw);
                  Data update = data.get(current);
                  // This minimum check also stops negative and zero amounts.
                  if(wid < 20) {
                     JOptionPane.showMessageDialog(null, "The Minimum cash to withdraw is $20"
                     ,"Minimum", JOptionPane.INFORMATION_MESSAGE);
                     txtwid.setText("");
                     txtwid.requestFocus(true);
                  }
                  else if(update.getBalance() < wid){
                     JOptionPane.showMessageDialog(null, "Insufficient funds to withdraw $"+wid
                     ,"Insufficient", JOptionPane.INFORMATION_MESSAGE);
                     txtwid.setText("");
                     txtwid.requestFocus(true);
                  }
                  else{
                     // Example: a balance of 200 and an amount of 70 store 130, which the success
                     // message shows.
                     int newbalance = update.getBalance() - wid;
                     update.setBalance(newbalance);
                     data.set(current,update);
                     JOptionPane.showMessageDialog(null, "You Withdraw $"+wid
                     +" Current Balance $"+newbalance, "Success", JOptionPane.INFORMATION_MESSAGE);
                     // Both input fields are cleared, so the next withdrawal needs the PIN and
                     // amount typed again.
                     txtwid.setText("");
                     txtpin.setText("");
                     txtpin.requestFocus(true);
                  }//for the else 
               }//for the try
               catch(NumberFormatException e1){
                  JOptionPane.showMessageDialog(null, "Enter dollar amount to Withdraw "+
                     "in whole number", "Withdrawal", JOptionPane.INFORMATION_MESSAGE);
                  txtwid.setText("");
                  txtwid.requestFocus(true);
               }
            }//for the PIN else 
         }//for the first else
      }//end of else if
   }//end of actionPerformed
}//end of the class
